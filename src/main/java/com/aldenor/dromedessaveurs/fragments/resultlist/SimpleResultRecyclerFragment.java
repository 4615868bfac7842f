/*
 * Lists every search result held in DataTunnel, either alphabetically with a section index or in
 * geographic order, and geoOrdered records which of the two is shown. A tap depends on
 * DataTunnel.addStep. When it is set, the result is appended to the walk held by PromenadeManager
 * and the back stack is popped. Otherwise the result's details are loaded through APIDAE and
 * DetailFragment is opened through the host activity, which onAttach requires to implement this
 * class's listener.
 */
package com.aldenor.dromedessaveurs.fragments.resultlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.Adapters.FastScrollRecyclerViewItemDecoration;
import com.aldenor.dromedessaveurs.Adapters.ResultAdapter;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.fragments.DetailFragment;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonHandler;
import com.thesurix.gesturerecycler.DefaultItemClickListener;
import com.thesurix.gesturerecycler.RecyclerItemTouchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleResultRecyclerFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and used to open the detail screen.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * True while the geographic adapter is shown; it starts true, but onViewCreated shows the
     * alphabetical list, which sets it false.
     */
    public Boolean geoOrdered = true;

    public SimpleResultRecyclerFragment(){
    }



    /**
     * The section index is computed from the alphabetically ordered list, and drawIndex turns on
     * its drawing.
     */
    public void setupIndexedAdapter(){
        ArrayList<Result> finalResultList = DataTunnel.getInstance().results;

        // The adapter uses the list returned here, while taps read their position from
        // DataTunnel.results.
        finalResultList = ObjectProvider.getInstance(context).orderResultsAlphabetically(finalResultList);

        HashMap<String,Integer> index = ObjectProvider.getInstance(context).calculateIndexesForResults(finalResultList);
        ResultAdapter adapter = new ResultAdapter(getContext(), R.layout.linear_item, finalResultList, index);

        mRecyclerView.drawIndex = true;
/* Set the recycler list adapter*/
        mRecyclerView.setAdapter(adapter);

        /* Notify the adapter data have been loaded*/
        adapter.notifyDataSetChanged();
        geoOrdered =false;

    }

    /**
     * The return value of the ordering call is unused, so the adapter gets DataTunnel.results as
     * that call leaves it. A null index map together with drawIndex false means no section index
     * is shown.
     */
    public void setupGeoOrderedAdapter(){
        ArrayList<Result> finalResultList = DataTunnel.getInstance().results;


        ObjectProvider.getInstance(context).orderResultsGeoGraphically(finalResultList);


        ResultAdapter adapter = new ResultAdapter(getContext(), R.layout.linear_item, finalResultList, null);

        mRecyclerView.drawIndex = false;

/* Set the recycler list adapter*/
        mRecyclerView.setAdapter(adapter);

        /* Notify the adapter data have been loaded*/
        adapter.notifyDataSetChanged();
         geoOrdered =true;
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        // Alphabetical order is the first view shown.
        setupIndexedAdapter();

        // Loading fast scroller and adding it on the Scroller
        FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(getContext());
        mRecyclerView.addItemDecoration(decoration);


        // Loading the loading animation
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new DefaultItemClickListener() {

            @Override
            public boolean onItemClick(View view, int i) {

                // In add-step mode the tapped result goes to the end of the walk and the back
                // stack is popped, with no detail request.
                if(DataTunnel.getInstance().addStep) {

                    Result result = DataTunnel.getInstance().results.get(i);
                  PromenadeManager.getInstance().currentPromenade.add(result);
                  getFragmentManager().popBackStack();
                }

                else {

                    final KProgressHUD progress = KProgressHUD.create(getContext())
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel(context.getResources().getString(R.string.loarder_loading))
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();

                    // i is read as a position in DataTunnel.results.
                    final Result result = DataTunnel.getInstance().results.get(i);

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
                                // CITY in the detail text is replaced with the result's place; the
                                // address is only rewritten when there is detail text.
                                text = text.replace("CITY", result.place);
                                modelview.setInfosText(text);
                                modelview.address = modelview.address.replace("CITY", result.place);
                            }


                            DataTunnel.getInstance().detailModelView = modelview;
                            DataTunnel.getInstance().currentResult = result;
                            mListener.transactionToFragmentClass(DetailFragment.class);
                        }
                    });
                }

                return true;
            }


        }));
    }

    /**
     * The host must implement this class's own listener interface, which is a separate type from
     * ResultRecyclerFragment's, or attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SimpleResultRecyclerFragment.OnFragmentInteractionListener) {
            mListener = (SimpleResultRecyclerFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    public interface OnFragmentInteractionListener {
        void transactionToFragmentClass(Class identifer);
    }
}
