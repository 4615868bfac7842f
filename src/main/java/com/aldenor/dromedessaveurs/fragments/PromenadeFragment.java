/*
 * Builds a walk from the thematics the user picks in a grid and a number of stops chosen on a seek
 * bar. The seek bar stores its value both in numberOfResults and in PromenadeManager.numberOfPOI,
 * and it labels the value with a duration text. The next button loads results for the selected
 * thematics and passes them to PromenadeManager with the last known location and numberOfResults.
 * It then stores the list in DataTunnel and asks the host activity for ResultRecyclerFragment.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldenor.dromedessaveurs.Adapters.ProductAdatper;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.fragments.resultlist.ResultRecyclerFragment;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PromenadeFragment extends Fragment {


    ProductAdatper productAdatperForThematics;

    private Context context;

    @BindView(R.id.stepsHeader) TextView stepsTxt;
    @BindView(R.id.seekBar) DiscreteSeekBar seekBar;

    @BindView(R.id.nbEtablissement) TextView nbEtablissement;
    @BindView(R.id.nextBtn) Button nextBtn;
    @BindView(R.id.gridView1) GridView thematicGrid;

    /**
     * Stays at 5 until the seek bar reports a change; it is the count handed to
     * extractResultsForCoordinate.
     */
    int numberOfResults = 5;

    private Unbinder unbinder;

    public PromenadeFragment() {
        // Required empty public constructor
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
        }


    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_promenade, container, false);

        unbinder = ButterKnife.bind(this, rootView);


        context = inflater.getContext();
        nbEtablissement.setText(context.getResources().getString(R.string.promenade_nombre));
        nextBtn.setText(context.getResources().getString(R.string.promenade_generer));

        configureThematicGrid();





        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Value 2 picks promenade_1_2_h, 3 or 4 promenade_demi_journee, 5
                // promenade_journee, and above 5 promenade_plus_journee; below 2 the text stays
                // empty. Example: at 4, stepsTxt shows promenade_duree, a space and
                // promenade_demi_journee, and both counters become 4.
                String text = "";
                if (value == 2)
                    text = context.getResources().getString(R.string.promenade_1_2_h);
                 if (value == 3 || value == 4)
                    text = context.getResources().getString(R.string.promenade_demi_journee);
                if (value == 5)
                    text = context.getResources().getString(R.string.promenade_journee);

                if (value > 5)
                    text = context.getResources().getString(R.string.promenade_plus_journee);

                 numberOfResults = value;
                PromenadeManager.getInstance().numberOfPOI = value;

                stepsTxt.setText(context.getResources().getString(R.string.promenade_duree)+ " " +text);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback receives the results for the selected thematics and a second annexe
                // list; only the first list is used below.
                DataProvider.getInstance(context).retreiveObjectsForCurrentThematic(new ObjectProvider.ThematicCallBack() {
                    @Override
                    public void done(ArrayList<Result> results, ArrayList<Result> annexeResults) {

                        // Called with the same list that is then stored in DataTunnel, using the
                        // last known location and the chosen number of stops.
                        PromenadeManager.getInstance().extractResultsForCoordinate(results, DataTunnel.getInstance().lastKnownLocation, numberOfResults);

                        DataTunnel.getInstance().results = results;

                        // No listener once the screen was left while the results were loading.
                        if (mListener != null)
                            mListener.transactionToFragmentClass(ResultRecyclerFragment.class);
                    }
                });


            }
        });


        return rootView;
    }

    private void configureThematicGrid(){

        productAdatperForThematics = new ProductAdatper(getContext(), DataProvider.getInstance(context).discoverProductsTypes);
        thematicGrid.setAdapter(productAdatperForThematics);


        thematicGrid.setOnItemClickListener((new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // DataProvider changes the thematic selection at that position; the adapter reads
                // discoverProductsTypes, so refreshing it shows the new state.
                DataProvider.getInstance(context).selectThematicAtIndex(position);


                productAdatperForThematics.notifyDataSetChanged();
                // Setting the adapter again after the change notification rebuilds the grid's item
                // views.
                thematicGrid.setAdapter(productAdatperForThematics);
            }
        }));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView; the seek bar and button listeners must not
        // touch them after this.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at once, so mListener is non-null
        // while the fragment is attached.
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
        // Cleared so that results arriving after detach do not reach the old activity.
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
