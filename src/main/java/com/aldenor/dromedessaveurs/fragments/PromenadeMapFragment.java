/*
 * Shows the stops of the current promenade from PromenadeManager as numbered markers on a Google
 * map, with the route polyline drawn over them. onCreateView builds two parallel lists, the marker
 * data and the matching stops, before onMapReady plots them. Each map marker's snippet holds its
 * index into both lists. Tapping a marker loads its image and then shows the info window. Tapping
 * the info window fetches the stop's details through APIDAE, stores them in DataTunnel and asks
 * the host activity to switch to DetailFragment. The direction button opens a popup that starts
 * navigation to a chosen stop.
 */
package com.aldenor.dromedessaveurs.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.artjimlop.altex.AltexImageDownloader;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.Adapters.FavoriteAdapter;
import com.aldenor.dromedessaveurs.Adapters.MarkerInfoWindowAdapter;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.PoiMarker;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PromenadeMapFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class PromenadeMapFragment extends Fragment implements OnMapReadyCallback, LocationListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach, so callbacks that arrive after
     * detach find it null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Set by onMapReady and cleared in onDetach; while it is null, onResume asks for the map
     * again.
     */
    private GoogleMap map;
    private SupportMapFragment fragment;
    private String provider;
    private Button directionBtn;
    private Context context;
    private LocationManager locationManager;
    /**
     * Marker data built in onCreateView; a marker's snippet is its index in this list.
     */
    private ArrayList<PoiMarker> mMyMarkersArray = new ArrayList<>();
    /**
     * Map markers in plotting order, handed together with mMyMarkersArray to
     * MarkerInfoWindowAdapter.
     */
    public ArrayList<Marker> mMapMarkersArray = new ArrayList<>();
    // The stop of each entry of mMyMarkersArray, at the same index.
    private ArrayList<Result> mMarkerResults = new ArrayList<>();
    private HashMap<Marker, PoiMarker> mMarkersHashMap;
    private PopupWindow popWindow;

    public PromenadeMapFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates a popup listing every stop of the current promenade. Tapping an entry launches a
     * navigation intent to that stop's coordinates.
     */
    public void onShowPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(R.layout.popup_layout, null, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The popup is the screen width less 50 pixels by the height less 400 pixels; a 1080x1920
        // screen gives 1030x1520.
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        ListView lv = (ListView) inflatedView.findViewById(R.id.destinationListView);
        final ArrayList<Result> results = PromenadeManager.getInstance().currentPromenade;
        final FavoriteAdapter adapter = new FavoriteAdapter(results, getActivity().getBaseContext());
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Result result = adapter.getItem(position);
                // The spinner is dismissed in this same handler right after startActivity, so it
                // only covers the intent launch.
                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getResources().getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();
                if (result != null) {
                    // The coordinates are concatenated before String.format, so the French locale
                    // does not change the decimal point. For 44.93 and 4.89 this builds
                    // "google.navigation:q=44.93,4.89".
                    String uri = String.format(Locale.FRENCH, "google.navigation:q=" + result.coordinates.latitude + "," + result.coordinates.longitude);
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    getContext().startActivity(i);
                }
                progress.dismiss();
            }
        });
        // create a focusable PopupWindow with the given layout and correct size
        popWindow = new PopupWindow(inflatedView, width - 50, height -400, true);
        popWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.popup_bg, null));
        // display the popup at the bottom
        popWindow.setOutsideTouchable(true);
        // The popup sits at the bottom of the window, offset 130 pixels from the bottom edge.
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0,130);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = inflater.getContext();
        // The shared current promenade; the loop below needs it to be non-null.
        final ArrayList<Result> results = PromenadeManager.getInstance().currentPromenade;

        mMarkersHashMap = new HashMap<>();

        // The lists are filled anew each time the view is created, as on the way back from a
        // detail screen. Results without coordinates get no marker.
        mMyMarkersArray.clear();
        mMarkerResults.clear();
        // For three results where the second has no coordinates, both lists get two entries. Index
        // 0 is the first stop and index 1 is the third, so the lists stay aligned.
        for (Result r: results){
            if(r.coordinates != null) {
                mMyMarkersArray.add(new PoiMarker(
                        r.name,
                        r.pin(),
                        r.description,
                        r.place,
                        r.coordinates,
                        r.url));
                mMarkerResults.add(r);
            }
        }

        View v =  inflater.inflate(R.layout.fragment_promenade_map, container, false);
        directionBtn = (Button) v.findViewById(R.id.directionBtn);
        directionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowPopup(v);
            }
        });

        directionBtn.setText(context.getResources().getString(R.string.promenade_lancer));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initialize the map fragment if it is null
        FragmentManager fm = getChildFragmentManager();
        // When the fragment is recreated, the child manager can restore the map fragment. In that
        // case no map request is made here, and onResume makes it instead.
        fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (fragment == null) {
            fragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, fragment).commit();
            fragment.getMapAsync(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a first show where no map has arrived yet, and a reattach after onDetach cleared
        // the map. This relies on fragment having been set in onActivityCreated.
        if (map == null) {
            fragment.getMapAsync(this);
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // onActivityCreated and onResume can both have asked for the map before it arrives: a map
        // already set up here is not set up twice.
        if (map == googleMap)
            return;
        // Storing the map first makes a later duplicate callback return at the guard above.
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Without any location permission the map does not show the user's position; markers,
        // listeners and the route line are set up all the same.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        map.setTrafficEnabled(false);
        map.setIndoorEnabled(false);
        map.setBuildingsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);

        // Looks up the marker's PoiMarker by the index in its snippet. If the PoiMarker has an
        // image URL, it downloads the image and shows the info window on completion or error.
        // Without a URL, the window shows at once. Returning true consumes the click, so the map's
        // default click handling does not run.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // The snippet was set in plotMarkers to the zero-based list index.
                PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));

                if (poiMarker != null) {

                    ArrayList<String> urlList = null;
                    String url = poiMarker.getImageUrl();

                    if (url != null) {
                        Log.d("IMG URL", url);
                        urlList = DataProvider.Utils.asArrayList(new String[]{poiMarker.getImageUrl()});
                    }

                    if (urlList != null) {

                        if (urlList.size() >= 1) {
                            String uri = urlList.get(0);

                            Log.d("download", uri);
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

                                    // The PoiMarker is looked up again from the snippet inside the
                                    // callback.
                                    PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));
                                    // The downloaded bitmap is kept on the PoiMarker before the
                                    // info window is shown.
                                    poiMarker.topImage = result;
                                    marker.showInfoWindow();
                                }
                            });
                            downloader.download(uri, false);
                        }
                    } else {
                        marker.showInfoWindow();
                    }
                }
                return true;
            }
        });

        // Shows a spinner and maps the marker to its Result through the shared index. It then
        // requests the object's details by identifier; the handler below dismisses the spinner in
        // both outcomes.
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(final Marker marker) {

                final KProgressHUD progress = KProgressHUD.create(getContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(context.getResources().getString(R.string.loarder_loading))
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                PoiMarker poiMarker = mMyMarkersArray.get(Integer.valueOf(marker.getSnippet()));

                if (poiMarker != null) {
                    // Both lists were filled in the same loop, so the PoiMarker's index is also
                    // its Result's index.
                    final Result result = mMarkerResults.get(mMyMarkersArray.indexOf(poiMarker));

                    if (result != null) {
                        APIDAEJsonHandler detailHandler = new APIDAEJsonHandler() {
                            @Override
                            public void jsonDatas(ModifiedObjecLinked modifiedObjecLinked, boolean success) {
                                // A failed request leaves the map on screen.
                                if (!success) {
                                    progress.dismiss();
                                    return;
                                }
                                DetailModelView data = DataProvider.getInstance(PromenadeMapFragment.this.context).createDetailModelViewForModifiedObject(modifiedObjecLinked);

                                String infos = data.getInfosText();

                                if(infos != null){
                                    // The "CITY" placeholder in the infos text and address becomes
                                    // the stop's place name; for a place "Nyons", "CITY" reads
                                    // "Nyons".
                                    infos = infos.replace("CITY",result.place);
                                    data.setInfosText(infos);
                                    data.address = data.address.replace("CITY",result.place);
                                }

                                // The detail model and the chosen stop go into the shared
                                // DataTunnel singleton before the switch to DetailFragment is
                                // requested.
                                DataTunnel.getInstance().detailModelView = data;
                                DataTunnel.getInstance().currentResult = result;
                                progress.dismiss();
                                // No listener once the screen was left before the reply.
                                if (mListener != null)
                                    mListener.transactionToFragmentClass(DetailFragment.class);
                            }
                        };

                        APIDAE.getInstance(context).getObjectInfos(result.identifier, detailHandler);
                    }
                }
            }
        });

        // Markers need the lists from onCreateView; the polyline comes from the same
        // PromenadeManager as the stops.
        plotMarkers(mMyMarkersArray);
        zoomToUserLocation();
        map.addPolyline(PromenadeManager.getInstance().currentPromenadPolylineOptions);
    }

    /**
     * Plots one marker per entry, labelled from 1. The third marker gets the label "3" and the
     * snippet "2". The info window adapter is set only when there is at least one marker.
     */
    private void plotMarkers(ArrayList<PoiMarker> markers) {

        if (markers.size() > 0) {

            int i = 1;

            for (PoiMarker myMarker : markers) {

                // Create user marker with custom icon and other options
                MarkerOptions markerOption = new MarkerOptions().position(myMarker.getmCoord());

                // The icon is the marker's drawable with its one-based number drawn on it.
                Bitmap icon = getBitmapMarker(getContext(), myMarker.getmIcon(), "" + i);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(icon));

                Marker currentMarker = map.addMarker(markerOption);
                // the snippet holds the marker's index in mMyMarkersArray
                currentMarker.setSnippet("" + (i - 1));
                mMapMarkersArray.add(currentMarker);
                ++i;
            }
            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getContext(), mMapMarkersArray, mMyMarkersArray));
        }
    }

    /**
     * Takes the position from DataTunnel, not from locationManager. It wraps that position in a
     * Location so that onLocationChanged moves the camera.
     */
    private void zoomToUserLocation() {
        // Without a stored position (no fix yet) the camera does not move.
        Location loc = null;
        if (DataTunnel.getInstance().lastKnownLocation != null) {
            loc = new Location("");
            loc.setLatitude(DataTunnel.getInstance().lastKnownLocation.latitude);
            loc.setLongitude(DataTunnel.getInstance().lastKnownLocation.longitude);
        }

        if (loc != null) {
            Log.d("Position", "Provider " + provider + " has been selected.");
            onLocationChanged(loc);
        } else {
            Log.d("Position", "Location not available");
            Log.d("Position", "Location not available");

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Centres the camera on the position at zoom level 12, with animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(),
                        location.getLongitude()), 12);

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
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attaching fail with a
        // RuntimeException.
        if (context instanceof PromenadeMapFragment.OnFragmentInteractionListener) {
            mListener = (PromenadeMapFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Clearing the map and map fragment means the next onActivityCreated and onMapReady set up
        // a fresh map.
        map = null;
        fragment = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void transactionToFragmentClass(Class fragmentClass);
    }

    /**
     * Decodes the drawable, scales it, makes a mutable copy and draws the white label with a dark
     * shadow on it. Any exception makes it return null.
     */
    public Bitmap getBitmapMarker(Context mContext, int resourceId, String mText) {

        Bitmap bitmap = null;

        try {
            Resources resources = mContext.getResources();
            float scale = resources.getDisplayMetrics().density;

            Bitmap b = BitmapFactory.decodeResource(resources, resourceId);

            // The icon size is fixed at 47x68 pixels, whatever the screen density.
            bitmap =
                    Bitmap.createScaledBitmap(b, 47, 68, false);

            Bitmap.Config bitmapConfig =
                    bitmap.getConfig();

            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            bitmap = bitmap.copy(bitmapConfig, true);

            Canvas canvas = new Canvas(bitmap);
            // new antialised Paint
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // text color - white
            paint.setColor(Color.WHITE);
            // text size in pixels
            paint.setTextSize((int) (12 * scale));

            // The shadow has a radius of 1 and is offset 1 pixel downward.
            paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

            Rect bounds = new Rect();
            paint.getTextBounds(mText, 0, mText.length(), bounds);

            // draw text at a fixed offset near the top-left corner
            int x = 8;
            int y = 16;

            Log.d("Position ", "x:" + x + " y:" + y + " numero" + mText);

            // The offset and the 12-unit text size are multiplied by density. At density 2,
            // 24-pixel text is drawn at (16, 32).
            canvas.drawText(mText, x * scale, y * scale, paint);

        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }
}
