package com.aldenor.dromedessaveurs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.Adapters.FavoriteAdapter;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonHandler;

import java.util.ArrayList;

/**
 * Lists the favourites saved by FavoriteManager, resolved through ObjectProvider; a tap opens the
 * detail screen. The host must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class BookmarkFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private Context context;
    private ListView bookmarkList;
    private FavoriteAdapter adapter;

    public BookmarkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_book_mark, container, false);

        context = inflater.getContext();
        bookmarkList = (ListView) rootView.findViewById(R.id.bookmark_list);

        ObjectProvider.getInstance(context).loadArrayOfObjectsInfoForId(FavoriteManager.getInstance().getFavoriteIDs(), new ObjectProvider.CallBack() {
            @Override
            public void done(ArrayList<Result> results) {
                adapter = new FavoriteAdapter(results, context);
                bookmarkList.setAdapter(adapter);
            }
        });

        bookmarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getResources().getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                final Result result = adapter.getItem(position);

                APIDAE.getInstance(context).getObjectInfos(result.identifier, new APIDAEJsonHandler() {
                    @Override
                    public void jsonDatas(ModifiedObjecLinked modifiedObject, boolean success) {
                        progress.dismiss();
                        // A failed request leaves the list on screen.
                        if (!success)
                            return;

                        DetailModelView modelview = DataProvider.getInstance(context).createDetailModelViewForModifiedObject(modifiedObject);

                        String text = modelview.getInfosText();
                        if (text != null) {
                            text = text.replace("CITY", result.place);
                            modelview.setInfosText(text);
                            modelview.address = modelview.address.replace("CITY", result.place);
                        }

                        DataTunnel.getInstance().detailModelView = modelview;
                        DataTunnel.getInstance().currentResult = result;
                        // No listener once the screen was left before the reply.
                        if (mListener != null)
                            mListener.transactionToFragmentClass(DetailFragment.class);
                    }
                });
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
