/*
 * Lets the user pick products in a grid and set the bio-only flag, then loads matching results and
 * moves on to a list or a map screen. The selections live in DataProvider's wantedProducts object,
 * which the grid adapter also reads. The grid and the checkbox change it, and both bottom buttons
 * call retreiveObjectsForCurrentSelections. Each button then stores the results in DataTunnel and
 * asks the host activity for SimpleResultRecyclerFragment or POIMapFragment.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.Adapters.ProductAdatper;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.DataTypes.WantedProducts;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.fragments.resultlist.SimpleResultRecyclerFragment;

import java.util.ArrayList;

public class ProductSelectionFragment extends Fragment   {

    /**
     * The same object as DataProvider's wantedProducts, so changes made here are what the provider
     * sees when it retrieves results.
     */
    WantedProducts wantedProducts;
    GridView gridView;
    ProductAdatper productAdatper;

    /**
     * Bound in onCreateView by ButterKnife and cleared in onDestroyView; they must not be used
     * after the view is destroyed.
     */
    @BindView(R.id.topHeader) TextView topHeader;
    @BindView(R.id.bioText) TextView bioText;
    @BindView(R.id.listBtn) Button listBtn;
    @BindView(R.id.mapBtn) Button mapBtn;

    private OnFragmentInteractionListener mListener;
    private Context context;
    private Unbinder unbinder;
    public ProductSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_product_selection, container, false);
        // Binding comes right after inflation so the annotated fields are set before any setup
        // code runs; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);


        context = inflater.getContext();


        wantedProducts = DataProvider.getInstance(context).wantedProducts;

        CheckBox bioCheckBox = (CheckBox) rootView.findViewById(R.id.bio_checkbox);
        bioCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                Log.d("Checkbox", "clicked"+isChecked);
                // Only the flag changes; nothing is reloaded until one of the bottom buttons is
                // pressed.
                wantedProducts.onlyBioProducts = isChecked;
            }
        });

        setupGridView(rootView);
        setupBottomBtn(rootView);


        return rootView;
    }


    public void setupBottomBtn(View v){
        // The local variable shadows the bound field but refers to the same view.
        Button listBtn = (Button) v.findViewById(R.id.listBtn);

        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spinner is shown before the request and dismissed in the callback once the
                // results arrive.
                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getResources().getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
                progress.show();

                DataProvider.getInstance(context).retreiveObjectsForCurrentSelections(new ObjectProvider.CallBack() {
                    @Override
                    public void done(ArrayList<Result> results) {
                        DataTunnel.getInstance().results = results;
                        // The list path also clears addStep in DataTunnel; the map path leaves it
                        // as it is.
                        DataTunnel.getInstance().addStep = false;
                        progress.dismiss();
                        // No listener once the screen was left while the results were loading.
                        if (mListener != null)
                            mListener.transactionToFragmentClass(SimpleResultRecyclerFragment.class);
                    }
                });

            }
        });

        Button mapBtn = (Button) v.findViewById(R.id.mapBtn);
        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getResources().getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
                progress.show();


                // With no product selected, the map button only shows and dismisses the spinner;
                // the list button makes no such check.
                if (wantedProducts.products.size() != 0){
                    DataProvider.getInstance(context).retreiveObjectsForCurrentSelections(new ObjectProvider.CallBack() {
                        @Override
                        public void done(ArrayList<Result> results) {
                            DataTunnel.getInstance().results = results;
                            progress.dismiss();
                            if (mListener != null)
                                mListener.transactionToFragmentClass(POIMapFragment.class);
                        }
                    });
                } else {
                    progress.dismiss();
                }

            }
        });

    }




    public void setupGridView(View v){
        gridView = (GridView) v.findViewById(R.id.gridView1);

        productAdatper = new ProductAdatper(getContext(), DataProvider.getInstance(context).wantedProducts.products);
        gridView.setAdapter(productAdatper);

        gridView.setOnItemClickListener((new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // DataProvider changes the selection at that position; the adapter reads the same
                // product list, so refreshing it redraws the new state.
                DataProvider.getInstance(context).selectProductAtIndex(position);


                productAdatper.notifyDataSetChanged();
                // Setting the adapter again after the change notification rebuilds all of the
                // grid's item views.
                gridView.setAdapter(productAdatper);
            }
        }));
    }

    /**
     * Flips the bio-only flag on the shared wantedProducts and recolors the button to match.
     */
    public void  onlyBioBtnClicked(View v) {
        wantedProducts.onlyBioProducts = !wantedProducts.onlyBioProducts;
        Button vBtn = (Button) v;
        setupBioBtnColor(vBtn);
    }

    /**
     * When the flag is set the button gets a Rose background with white text; otherwise a white
     * background with dark text.
     */
    public void setupBioBtnColor(Button bioBtn){

        if (wantedProducts.onlyBioProducts){
            bioBtn.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.Rose));
            bioBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.white));

        }
        else { //white background
                bioBtn.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                bioBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.dark));

        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; unbinding a second time would throw.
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
        // Cleared so that a retrieval finishing after detach does not call into the old activity.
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
