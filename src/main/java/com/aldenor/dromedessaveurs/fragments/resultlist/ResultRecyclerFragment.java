/*
 * Shows the current walk (the list of stops held by PromenadeManager) and asks a directions web
 * service for a route through it. onViewCreated builds the list, then retreivePromenadeGoogleInfos
 * drops stops without coordinates and builds a URL from the user's position or the first stop. It
 * downloads the route through MapTasks and reorders the stops by the returned order before
 * rebuilding the adapter. Deleting a stop reruns that same path, while tapping one loads its
 * details through APIDAE and hands them to DetailFragment via DataTunnel. The walk, its route line
 * and the last known location live in shared singletons, so other screens see the same state.
 */
package com.aldenor.dromedessaveurs.fragments.resultlist;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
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
import com.aldenor.dromedessaveurs.fragments.PromenadeMapFragment;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonHandler;
import com.aldenor.dromedessaveurs.network.MapTaskCallBack;
import com.aldenor.dromedessaveurs.network.MapTasks;
import com.thesurix.gesturerecycler.DefaultItemClickListener;
import com.thesurix.gesturerecycler.RecyclerItemTouchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class  ResultRecyclerFragment extends BaseFragment  implements LocationSource.OnLocationChangedListener {

    /**
     * Request code sent with the location permission request; onRequestPermissionsResult only acts
     * on results carrying it.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;


    /**
     * Host activity, set in onAttach; every screen change from the buttons and item taps goes
     * through it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Set by the delete-cross callback and cleared by the next item tap, so tapping a stop's cross
     * deletes it without also opening its details.
     */
    public boolean deleteCrossClick = false;

    /**
     * Looked up in onViewCreated; retreivePromenadeGoogleInfos writes to them, so it must not run
     * before they are found.
     */
    private TextView distanceTxtField;
    private TextView durationTxtField;

    private LocationManager locationManager;
    private String provider;


    public ResultRecyclerFragment(){

        layoutToInflate = R.layout.promenade_list;
    }


    /**
     * Every current stop becomes a waypoint in order, then dest is appended once more, and
     * optimize:true lets the service reorder them. Example: origin U with stops A and B, where
     * dest is B, gives origin=U&destination=B&sensor=false&waypoints=optimize:true|A|B|B|. The
     * extra last waypoint has an index equal to the stop count, which the route callback skips.
     * The base URL can be overridden through the directions.url system property.
     */
    private String getDirectionsUrl(LatLng origin,LatLng dest){

        // Origin of route
        String str_origin = "origin="+origin.latitude+","+origin.longitude;

        // Destination of route
        String str_dest = "destination="+dest.latitude+","+dest.longitude;

        // Sensor flag
        String sensor = "sensor=false";
        String waypoints = "";

        for(int i=0;i<PromenadeManager.getInstance().currentPromenade.size();i++){
            LatLng point  = PromenadeManager.getInstance().currentPromenade.get(i).coordinates;
            if(i==0)
                waypoints = "&waypoints=optimize:true|";
            waypoints += point.latitude+","+point.longitude+"|";
        }

        waypoints += dest.latitude+","+dest.longitude+"|";

        // Building the parameters to the web service
        String parameters = str_origin+"&"+str_dest+"&"+sensor+waypoints;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = System.getProperty("directions.url", "https://maps.googleapis.com/maps/api/directions/")+output+"?"+parameters;

        Log.d("Google maps url",url);
        return url;
    }

    /**
     * The provider's last known fix only decides whether to store anything; the saved coordinates
     * are those of the incoming location. Fixes from providers other than GPS and network leave l
     * null and are ignored. The stored value is the last fallback in getUserLocation.
     */
    @Override
    public void onLocationChanged(Location location)
    {

        String providerName = location.getProvider();
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        provider = locationManager.getBestProvider(criteria, false);


        Location l = null;

        if(providerName.equals(LocationManager.GPS_PROVIDER)){
            // getLastKnownLocation needs a location permission, so without fine or coarse
            // permission the update is dropped.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if(providerName.equals(LocationManager.NETWORK_PROVIDER)){
            l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }



        if(l!=null){
            LatLng latLng = new LatLng( location.getLatitude(), location.getLongitude());
            DataTunnel.getInstance().lastKnownLocation = latLng;
        }

    }





    /**
     * Returns null when permission is missing, so the caller starts the route at the first stop.
     * Otherwise it tries the network provider's last fix, then the GPS one, then the position
     * saved by onLocationChanged, which may itself be null.
     */
    private LatLng getUserLocation(){
        LatLng userLocation=null;

        if(!checkLocationPermission()){
            userLocation = null;
        }
        else {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

            Criteria criteria = new Criteria();
            provider = locationManager.getBestProvider(criteria, false);


            Location l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(l==null){
                l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }


            if(l!=null){
                userLocation = new LatLng(l.getLatitude(), l.getLongitude());
            }
            else{
                userLocation = DataTunnel.getInstance().lastKnownLocation;
            }
        }

        return userLocation;
    }



    /**
     * True only if fine location is already granted. Otherwise it starts an asynchronous
     * permission request and returns false at once, so the current caller goes on without a
     * location and only later calls see a grant.
     */
    public boolean checkLocationPermission(){
        boolean hasPermission = false ;
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

            } else {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

                // The result of the request arrives in onRequestPermissionsResult.
            }
        } else {
            hasPermission = true ;
        }

        return hasPermission ;
    }


    /**
     * A grant needs nothing more here, because the next getUserLocation call will find the
     * permission. An empty result array from a cancelled request counts as a denial and shows the
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                } else {
                    Toast.makeText(getActivity(),"permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Builds the adapter over PromenadeManager's walk list with delete crosses shown. onItemClick
     * uses adapter positions to index currentPromenade, so the adapter has to be built from that
     * same list.
     */
    public void setupIndexedAdapter(){
        ArrayList<Result> finalResultList = PromenadeManager.getInstance().currentPromenade;

        HashMap<String,Integer> index = ObjectProvider.getInstance(context).calculateIndexesForResults(finalResultList);
        ResultAdapter adapter = new ResultAdapter(getContext(), R.layout.linear_item, finalResultList, index);
        adapter.displayDeleteCross = true;

        adapter.onResultListChanged = new ResultAdapter.OnResultListChanged() {
            @Override
            public void resultToDelete(Result result) {
                // The flag is set first so the same tap, also seen by the touch listener, is
                // swallowed; the route fetch that follows rebuilds this adapter.
                deleteCrossClick = true;
                PromenadeManager.getInstance().currentPromenade.remove(result);
                retreivePromenadeGoogleInfos();
            }
        };


        /* Set the recycler list adapter*/
        mRecyclerView.setAdapter(adapter);

        /* Notify the adapter data have been loaded*/
        adapter.notifyDataSetChanged();

    }





    /**
     * Replaces the walk with PromenadeManager's pick from DataTunnel.results around the last known
     * location, given numberOfPOI, then fetches its route.
     */
    public void generateNewPromenade(){
        ArrayList<Result> promenade = PromenadeManager.getInstance().extractResultsForCoordinate(DataTunnel.getInstance().results, DataTunnel.getInstance().lastKnownLocation, PromenadeManager.getInstance().numberOfPOI);

        PromenadeManager.getInstance().currentPromenade = promenade;

        retreivePromenadeGoogleInfos();
    }

    /**
     * Without a user location the route starts at the first stop. A stop without a position can't
     * be on the route and is left out of the walk. With no stop left there is no route to ask for:
     * the list is shown empty, with no distance, duration or route line.
     */
    public void retreivePromenadeGoogleInfos(){
        ArrayList<Result> result = PromenadeManager.getInstance().currentPromenade;
        // Walks backwards so each removal never shifts an index not yet checked; this edits the
        // shared list in place.
        for (int i = result.size() - 1; i >= 0; i--) {
            if (result.get(i).coordinates == null)
                result.remove(i);
        }
        if (result.isEmpty()) {
            PromenadeManager.getInstance().currentPromenadPolylineOptions = new PolylineOptions();
            distanceTxtField.setText("");
            durationTxtField.setText("");
            setupIndexedAdapter();
            return;
        }

        LatLng origin = getUserLocation();
        String url;

        // The last stop is always the destination. Without a user position, the first stop is both
        // the origin and the first waypoint.
        if(origin!=null){
            url = getDirectionsUrl(origin,result.get(result.size()-1).coordinates);
        }
        else{
            url = getDirectionsUrl(result.get(0).coordinates,result.get(result.size()-1).coordinates);
        }

        final KProgressHUD download = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getResources().getString(R.string.loarder_loading))
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        MapTasks.getInstance().startDownloadForUrl(url, new MapTaskCallBack() {
            @Override
            public void didFinish(PolylineOptions route,String duration,String distance) {

                // Each field is written twice; the later writes, from MapTasks' own distance and
                // duration, are the ones left showing.
                durationTxtField.setText(context.getResources().getString(R.string.promenade_time)+duration+" mins");
                distanceTxtField.setText(distance+" Km");

                PromenadeManager.getInstance().currentPromenadPolylineOptions = route;
                distanceTxtField.setText(MapTasks.getInstance().distance);
                durationTxtField.setText(context.getResources().getString(R.string.promenade_time)+MapTasks.getInstance().duration);
                ArrayList<Integer>  orderedArray = MapTasks.getInstance().newOrder;

                Log.d("New Order",String.valueOf(orderedArray));

                // Each returned index picks a stop from the old list; the index equal to the list
                // size, from the appended destination, is skipped.
                if(orderedArray!=null){
                    ArrayList<Result> finalArray = new ArrayList<>();

                    // Example: walk [A, B, C] sends waypoints A, B, C, C; an order of [2, 0, 3, 1]
                    // yields [C, A, B], with 3 skipped. A stop whose index is absent from the
                    // order drops out of the walk.
                    for(int k=0;k<orderedArray.size();k++){
                        if(orderedArray.get(k)>=PromenadeManager.getInstance().currentPromenade.size()) continue;
                        finalArray.add(PromenadeManager.getInstance().currentPromenade.get(orderedArray.get(k)));

                    }
                    Log.d("Ordered Array",finalArray.toString());
                    // Replaces the shared list, so the next adapter and later taps use the new
                    // order; with a null order the walk stays as it was.
                    PromenadeManager.getInstance().currentPromenade = finalArray;
                }

                setupIndexedAdapter();

                download.dismiss();
            }
        });

    }




    /**
     * The first setupIndexedAdapter shows the walk before any route arrives. The route fetch waits
     * until the header fields are found, because both its empty case and its callback write to
     * them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // The walk keeps route order, so no alphabetical index is drawn.
        mRecyclerView.drawIndex = false;

        setupIndexedAdapter();

        // Loading fast scroller and adding it on the Scroller
        FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(getContext());
        mRecyclerView.addItemDecoration(decoration);


        // Loading the loading animation
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        distanceTxtField = (TextView)view.findViewById(R.id.distance_header);
         durationTxtField = (TextView)view.findViewById(R.id.duration_header);

        retreivePromenadeGoogleInfos();

        Button nextBtn = (Button)view.findViewById(R.id.nextBtn);

        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mListener.transactionToFragmentClass(PromenadeMapFragment.class);
            }
        });
        nextBtn.setText( context.getResources().getString(R.string.promenade_lancer));

        Button addStepBtn = (Button)view.findViewById(R.id.addStep);


        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ajoutpoi);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set first,
        // fixing the icon at 80 by 80 pixels.
        img.setBounds(0,0, 80, 80);
        addStepBtn.setCompoundDrawables(img,null,null,null);
        addStepBtn.setText( context.getResources().getString(R.string.promenade_add));

        addStepBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Makes a tap in SimpleResultRecyclerFragment append that result to this walk
                // instead of opening its details.
                DataTunnel.getInstance().addStep = true;
                mListener.transactionToFragmentClass(SimpleResultRecyclerFragment.class);
            }
        });




        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new DefaultItemClickListener() {

            @Override
            public boolean onItemClick(View view, int i) {

                // Returning false leaves a tap that hit a delete cross unhandled, so nothing
                // opens.
                if(deleteCrossClick == true){
                    deleteCrossClick = false;
                    return false;
                }
                else{
                    final KProgressHUD progress = KProgressHUD.create(getContext())
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel(context.getResources().getString(R.string.loarder_loading))
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();



                    // i indexes currentPromenade directly, which matches the adapter because both
                    // come from the same list.
                    final Result result = PromenadeManager.getInstance().currentPromenade.get(i);

                    APIDAE.getInstance(context).getObjectInfos(result.identifier, new APIDAEJsonHandler() {
                        @Override
                        public void jsonDatas(ModifiedObjecLinked modifiedObject,boolean success) {
                            progress.dismiss();
                            // A failed request leaves the list on screen.
                            if (!success)
                                return;

                            DetailModelView modelview = DataProvider.getInstance(context).createDetailModelViewForModifiedObject(modifiedObject);

                            String text = modelview.getInfosText();
                            if(text!=null){
                                // The detail text carries a CITY placeholder, replaced by the
                                // stop's place; the address is only rewritten when the info text
                                // exists.
                                text = text.replace("CITY",result.place);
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
     * Fails at attach time if the host cannot take screen change requests, since every navigation
     * here goes through mListener.
     */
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
    public interface OnFragmentInteractionListener {
        void transactionToFragmentClass(Class identifer);
    }
}
