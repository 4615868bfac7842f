package com.aldenor.dromedessaveurs.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.artjimlop.altex.AltexImageDownloader;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;

import java.util.ArrayList;

/**
 * Shows the detail model held in DataTunnel, which the caller sets before opening this screen:
 * picture, description, infos, address and the user's rating. The favourite star is the host's
 * right bar button. The host must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class DetailFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public DetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_detail, container, false);

        final DetailModelView model = DataTunnel.getInstance().detailModelView;

        final ImageView image = (ImageView) rootView.findViewById(R.id.detail_image);
        TextView description = (TextView) rootView.findViewById(R.id.detail_description);
        TextView infos = (TextView) rootView.findViewById(R.id.detail_infos);
        TextView address = (TextView) rootView.findViewById(R.id.detail_address);
        RatingBar ratingBar = (RatingBar) rootView.findViewById(R.id.detail_rating);

        description.setText(model.getDescriptionText());
        infos.setText(model.getInfosText());
        address.setText(model.address);

        // Only the first picture is shown; an empty URL means the object has none.
        ArrayList<String> urls = model.getImagesURLs();
        if (urls != null && urls.size() >= 1 && urls.get(0) != null && !urls.get(0).isEmpty()) {
            AltexImageDownloader downloader = new AltexImageDownloader(new AltexImageDownloader.OnImageLoaderListener() {
                @Override
                public void onError(AltexImageDownloader.ImageError error) {

                }

                @Override
                public void onProgressChange(int percent) {

                }

                @Override
                public void onComplete(Bitmap result) {
                    image.setImageBitmap(result);
                }
            });

            downloader.download(urls.get(0), false);
        }

        // The model takes the stored rating too, so the star button saves the rating shown here.
        int currentRating = FavoriteManager.getInstance().getCurrentRatingForModel(model);
        model.rating = currentRating;
        ratingBar.setRating(currentRating);

        // A rating change is stored at once; updateModel adds the object to the favourites when
        // it is not one yet.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    model.rating = Math.round(rating);
                    FavoriteManager.getInstance().updateModel(model);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void transactionToFragmentClass(Class fragmentClass);
    }
}
