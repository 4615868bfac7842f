/*
 * Shows the results held in DataTunnel as markers on a Google map and opens a detail screen when a
 * marker's info window is tapped. onCreateView keeps only the results that have coordinates,
 * building a PoiMarker for each and storing its Result at the same index. onActivityCreated
 * attaches or reuses a SupportMapFragment and requests the map. onMapReady then configures the
 * map, installs the click listeners and plots the markers. Each map marker's snippet holds its
 * list index as a decimal string, which the listeners parse to find the PoiMarker and its Result.
 * A marker tap downloads the first image before showing the info window, and a window tap fetches
 * details, stores them in DataTunnel and asks the host activity for DetailFragment.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.artjimlop.altex.AltexImageDownloader;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.Adapters.MarkerInfoWindowAdapter;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.PoiMarker;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonHandler;

import java.util.ArrayList;

public class POIMapFragment extends Fragment
        implements OnMapReadyCallback, LocationListener

{
    /**
     * Implemented by the host activity so that this fragment can ask it to show another fragment,
     * given only that fragment's class.
     */
    public interface OnFragmentInteractionListener {
        public void transactionToFragmentClass(Class fragmentClass);
    }


    /**
     * Set in onAttach from the host context and cleared in onDetach; the asynchronous callbacks
     * test it for null before using it.
     */
    private OnFragmentInteractionListener mListener;
    private SupportMapFragment fragment;
    private LocationManager locationManager;
    private String provider;

    private GoogleMap map;
    private Context context;
    /**
     * Markers built only from results with coordinates; the position of an entry here is the index
     * written into its map marker's snippet by plotMarkers.
     */
    public ArrayList<PoiMarker> mMyMarkersArray ;
    /**
     * Map markers in plotting order, so entry i belongs to entry i of mMyMarkersArray; both lists
     * are handed to the info window adapter.
     */
    public ArrayList<Marker> mMapMarkersArray ;
    // The result of each entry of mMyMarkersArray, at the same index.
    private ArrayList<Result> mMarkerResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = inflater.getContext();
        // Results without coordinates are skipped, so they never reach the map. Example: for
        // results A (no coordinates), B and C, mMyMarkersArray holds B at 0 and C at 1, and
        // mMarkerResults holds B and C at the same positions.
        ArrayList<Result> results = DataTunnel.getInstance().results;

        // The lists are rebuilt each time the view is created, so a recreated view starts from
        // whatever DataTunnel holds at that moment.
        mMapMarkersArray = new ArrayList<>();
        mMyMarkersArray = new ArrayList<>();
        mMarkerResults = new ArrayList<>();
        for (Result r : results){
            if (r.coordinates != null){
                PoiMarker poiMarker = new PoiMarker(r.name, r.pin(),r.description, r.place, r.coordinates, r.url);
                mMyMarkersArray.add(poiMarker);
                mMarkerResults.add(r);
            }
        }


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_poimap, container, false);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        FragmentManager fm = getChildFragmentManager();
        // Get the map fragment
        fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        // An existing map fragment under R.id.map, as after a rotation, is reused. The map is
        // requested from either until one has been set up.
        if (fragment == null) {
            fragment = SupportMapFragment.newInstance();
            // Add the fragment
            fm.beginTransaction()
                    .replace(R.id.map, fragment)
                    .commit();
        }
        // map is null until onMapReady runs and again after onDetach, so a reattached fragment
        // asks for the map once more.
        if (map == null)
            fragment.getMapAsync(this);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    //Métode permettant de ré-adapter les markers en fonction de la taille voulue
    public Bitmap resizeMapIcons(String iconName, int width, int height){
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable",  getContext().getPackageName()));
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
        return resizedBitmap;
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Kept in a field because plotMarkers and onLocationChanged use it after this callback
        // returns.
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);




        // Without any location permission the map does not show the user's position; the markers
        // and their listeners are set up all the same.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            // Enabling the my-location layer needs one of the two location permissions, which is
            // why it sits behind the check.
            map.setMyLocationEnabled(true);
        }

        map.setTrafficEnabled(false);
        map.setIndoorEnabled(false);
        map.setBuildingsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);

        // Shows the info window itself instead of letting the map do it, so that the first image
        // can be fetched before the window is drawn.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {


                Log.d("Map", "Marker "+marker.getId());
                // The snippet is the index set in plotMarkers, so parsing it gives this marker's
                // position in mMyMarkersArray.
                PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));
                if (poiMarker != null) {

                    ArrayList<String> imageUrls = null;
                    // The image URL value is turned into a list by DataProvider.Utils; only its
                    // first entry is downloaded.
                    if (poiMarker.getImageUrl() != null )
                        imageUrls = DataProvider.Utils.asArrayList(poiMarker.getImageUrl());

                    if (imageUrls != null) {
                        if (imageUrls.size() >= 1) {
                            String firstUrl = imageUrls.get(0);
                            Log.d("download", firstUrl);
                            // The info window appears only once the download ends: after success
                            // with the image attached, after an error without it.
                            AltexImageDownloader downloader = new AltexImageDownloader(new AltexImageDownloader.OnImageLoaderListener() {
                                @Override
                                public void onError(AltexImageDownloader.ImageError error) {
                                    marker.showInfoWindow();
                                }

                                @Override
                                public void onProgressChange(int percent) {

                                }

                                @Override
                                public void onComplete(Bitmap result) {

                                    // Looks the PoiMarker up again from the snippet and attaches
                                    // the bitmap to it; the info window adapter holds the same
                                    // list, so it can draw the image.
                                    PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));
                                    poiMarker.topImage = result;
                                    marker.showInfoWindow();
                                }


                            });

                            downloader.download(firstUrl, false);

                        }
                    } else {
                        marker.showInfoWindow();
                    }

                }


                // Returning true consumes the tap, so the map's default handling, which centers
                // the camera and opens the window, does not run.
                return true;

            }
        });

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(final Marker marker) {

                // The spinner stays up until the detail request answers and is dismissed on both
                // the failure and the success path.
                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
                progress.show();

                PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));
                if (poiMarker != null){
                    // mMarkerResults runs parallel to mMyMarkersArray, so the position of the
                    // PoiMarker gives its Result.
                    int index = mMyMarkersArray.indexOf(poiMarker);
                    final Result result = mMarkerResults.get(index);
                    // Details are requested by the Result's identifier; the handler runs once the
                    // reply or a failure arrives.
                    APIDAE.getInstance(context).getObjectInfos(result.identifier, new APIDAEJsonHandler() {
                        @Override
                        public void jsonDatas(ModifiedObjecLinked modifiedObjecLinked, boolean isSuccessfull) {
                            // A failed request leaves the map on screen.
                            if (!isSuccessfull) {
                                progress.dismiss();
                                return;
                            }
                            DetailModelView detailModelView = DataProvider.getInstance(context).createDetailModelViewForModifiedObject(modifiedObjecLinked);


                            //REPLACE placaholders

                            String infos = detailModelView.getInfosText();
                            if (infos != null) {
                                // Each "CITY" in the info text and in the address is replaced by
                                // the result's place; the address is changed only when the info
                                // text is not null.
                                infos = infos.replace("CITY", result.place);
                                detailModelView.setInfosText(infos);
                                detailModelView.address = detailModelView.address.replace("CITY", result.place);
                            }

                            // The detail model and its Result are put into the shared DataTunnel
                            // before the switch is requested, so they are in place when the next
                            // fragment is shown.
                            DataTunnel.getInstance().detailModelView = detailModelView;
                            DataTunnel.getInstance().currentResult = result;
                            progress.dismiss();

                            // No listener once the screen was left before the reply.
                            if (mListener != null)
                                mListener.transactionToFragmentClass(DetailFragment.class);

                        }
                    });

                }
            }
        });


        // Plotting follows the listener setup, so every marker is clickable as soon as it appears.
        plotMarkers(mMyMarkersArray);

    }

    //Méthode permettant d'ajouter des repères (markers) sur la map sur base d'un array des Marker
    private void plotMarkers(ArrayList<PoiMarker> markers)
    {
        // With an empty list nothing is added, no info window adapter is set and the camera stays
        // put; building bounds from no points would throw.
        if(markers.size() > 0)
        {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            int i = 0;
            for (PoiMarker myMarker : markers)
            {
                // Create user marker with custom icon and other options
                builder.include(myMarker.getmCoord());
                MarkerOptions markerOption = new MarkerOptions().position(myMarker.getmCoord());
                markerOption.icon(BitmapDescriptorFactory.fromResource(myMarker.getmIcon()));

                Marker currentMarker = map.addMarker(markerOption);
                // Indices run 0, 1, 2 … in list order, matching the positions in mMyMarkersArray
                // that the click listeners parse back.
                currentMarker.setSnippet(""+i);
                mMapMarkersArray.add(currentMarker);



                i++;
            }

            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getContext(), mMapMarkersArray,mMyMarkersArray));
            // Fits all markers on screen with a 9-pixel padding around the bounds built above.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 9);
            map.animateCamera(cameraUpdate);
        }
    }


    private void zoomToUserLocation(){
        Location location = new Location("");
        location.setLatitude(DataTunnel.getInstance().lastKnownLocation.latitude);
        location.setLongitude(DataTunnel.getInstance().lastKnownLocation.longitude);
        if (location != null) {
            Log.d("Position", "Provider " + provider + " has been selected.");
            onLocationChanged(location);
        } else {
            Log.d("Position", "Location not available");
            Log.d("Position","Location not available");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Centers on the given location at zoom level 12.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12);
        map.animateCamera(cameraUpdate);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at once, so mListener is non-null for
        // as long as the fragment is attached.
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

        // Clearing map and fragment makes onActivityCreated look up or create the map fragment and
        // request the map again after the next attach.
        map = null;

        fragment = null;

    }


}
