/*
 * Hosts every screen of the app in one content frame, and wires the toolbar, the navigation drawer
 * and location updates around it. Navigation goes through performTransactionToFragmentClass, which
 * replaces the frame and pushes a back stack entry. A back stack listener then takes the topmost
 * fragment, sets the bar title and stores the fragment in fragmentToInterractWith, which the
 * toolbar's right button acts on. Startup loads the remote list behind a spinner and primes the
 * city, selection and favorite singletons. Each location fix is written into the shared DataTunnel
 * singleton.
 */
package com.aldenor.dromedessaveurs;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.datamanagers.CityProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.datamanagers.SelectionProvider;
import com.aldenor.dromedessaveurs.fragments.BookmarkFragment;
import com.aldenor.dromedessaveurs.fragments.DetailFragment;
import com.aldenor.dromedessaveurs.fragments.HomeFragment;
import com.aldenor.dromedessaveurs.fragments.LanguageManager;
import com.aldenor.dromedessaveurs.fragments.LocationFilterFragment;
import com.aldenor.dromedessaveurs.fragments.POIMapFragment;
import com.aldenor.dromedessaveurs.fragments.ProductSelectionFragment;
import com.aldenor.dromedessaveurs.fragments.PromenadeFragment;
import com.aldenor.dromedessaveurs.fragments.PromenadeMapFragment;
import com.aldenor.dromedessaveurs.fragments.resultlist.ResultRecyclerFragment;
import com.aldenor.dromedessaveurs.fragments.resultlist.SimpleResultRecyclerFragment;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.APIDAEJsonListHandler;
import com.yayandroid.locationmanager.LocationBaseActivity;
import com.yayandroid.locationmanager.LocationConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the interaction listener interface of each hosted fragment type.
 */
public class MainActivity extends LocationBaseActivity
        implements PromenadeFragment.OnFragmentInteractionListener,
        ProductSelectionFragment.OnFragmentInteractionListener,
        HomeFragment.OnFragmentInteractionListener,
        LocationFilterFragment.OnFragmentInteractionListener,
        SimpleResultRecyclerFragment.OnFragmentInteractionListener,
        ResultRecyclerFragment.OnFragmentInteractionListener,
        DetailFragment.OnFragmentInteractionListener,
        PromenadeMapFragment.OnFragmentInteractionListener,
        POIMapFragment.OnFragmentInteractionListener,
        BookmarkFragment.OnFragmentInteractionListener,
        LanguageManager.OnFragmentInteractionListener{

    /**
     * Spinner shown over the screen while the first remote list loads; it is dismissed in the load
     * callback.
     */
    KProgressHUD progressHUD;
    private Toolbar toolbar;
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    /**
     * Fragment last recorded as displayed by the back stack listener; clicks on the right bar
     * button act on it. It stays null until the first back stack change.
     */
    private Fragment fragmentToInterractWith= null;
    private TextView barTitle;
    /**
     * Single action button at the right of the toolbar; its icon and visibility depend on the
     * displayed fragment.
     */
    private ImageView rightBarButton;

    /**
     * Installs the toolbar as the support action bar and looks up its custom title and right
     * button. It must run before any fragment transaction, because
     * performTransactionToFragmentClass and the back stack listener use rightBarButton and
     * barTitle.
     */
    private void setupToolbar(){
        this.setSupportActionBar(this.toolbar);


        //Add a title
         barTitle = (TextView) this.toolbar.findViewById(R.id.bar_title);
         barTitle.setGravity(Gravity.CENTER);

        rightBarButton=(ImageView) this.toolbar.findViewById(R.id.rightBtn);

        // Dispatches on the exact class of the displayed fragment, since getClass() == does not
        // match subclasses. With no fragment recorded yet, a click does nothing.
        rightBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentToInterractWith!=null) {
                    if (fragmentToInterractWith.getClass() == ResultRecyclerFragment.class){
                        ResultRecyclerFragment f = (ResultRecyclerFragment) fragmentToInterractWith;
                        f.generateNewPromenade();
                    }

                    if (fragmentToInterractWith.getClass() == ProductSelectionFragment.class){
                    }

                    if (fragmentToInterractWith.getClass() == SimpleResultRecyclerFragment.class){
                        SimpleResultRecyclerFragment f = (SimpleResultRecyclerFragment) fragmentToInterractWith;
                        // Toggles the list ordering. A geo-ordered list switches to the indexed
                        // adapter and the reverse. The icon then shows the ordering the next tap
                        // would switch to: liste_gps while indexed, a_z while geo-ordered.
                        if (f.geoOrdered ) {
                            f.setupIndexedAdapter();
                            rightBarButton.setImageResource(R.drawable.liste_gps);
                        }
                        else {
                            f.setupGeoOrderedAdapter();
                            rightBarButton.setImageResource(R.drawable.a_z);
                        }


                    }

                    if (fragmentToInterractWith.getClass() == DetailFragment.class){
                        DetailFragment f = (DetailFragment) fragmentToInterractWith;
                        // Toggles the detail item held in DataTunnel in and out of favorites. The
                        // icon shows the new state: favori_select once added, favori once removed.
                        if (FavoriteManager.getInstance().containsModelId(DataTunnel.getInstance().detailModelView)) {
                            FavoriteManager.getInstance().removeModelId(DataTunnel.getInstance().detailModelView);
                            rightBarButton.setImageResource(R.drawable.favori);
                        }
                        else {
                            FavoriteManager.getInstance().addToFavorite(DataTunnel.getInstance().detailModelView);
                            rightBarButton.setImageResource(R.drawable.favori_select);

                        }
                    }

                }
            }
        });

        //Hide the up button and the default title
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

        }


    }

    /**
     * Resets the button to visible with a transparent image first, so no icon from the previous
     * screen stays. Detail, result and simple result screens then get their own icons, and any
     * other class hides the button. Example: showing DetailFragment for an item already in
     * favorites gives favori_select.
     */
    private void setupRightBarButtonForDisplayedFragment(Fragment fragment) {
        rightBarButton.setVisibility(View.VISIBLE);
        rightBarButton.setImageResource(R.drawable.transparent);

        if (fragment.getClass() == DetailFragment.class){
            if (FavoriteManager.getInstance().containsModelId(DataTunnel.getInstance().detailModelView)) {
                rightBarButton.setImageResource(R.drawable.favori_select);
            }
            else {

                rightBarButton.setImageResource(R.drawable.favori);
            }
        }
        else if (fragment.getClass() == ResultRecyclerFragment.class){

            rightBarButton.setImageResource(R.drawable.bouton_refresh);

        }
        else if (fragment.getClass() == SimpleResultRecyclerFragment.class){
            rightBarButton.setImageResource(R.drawable.liste_gps);

        }


        else {
            rightBarButton.setVisibility(View.GONE);

        }
    }

    /**
     * Requests a single fix with no continuous tracking, allows Google Play services, and uses
     * 200.0f as the minimum accuracy setting. It waits 5, 10 and 5 seconds, given in milliseconds,
     * at provider priorities 1, 2 and 3. The two strings are the dialogs shown when asking for GPS
     * and when permission was blocked before.
     */
    @Override
    public LocationConfiguration getLocationConfiguration() {
        //We must return our location configuration
        return new LocationConfiguration().keepTracking(false)
                .askForGooglePlayServices(true)
                .setMinAccuracy(200.0f)
                .setWaitPeriod(1, 5 * 1000) // 5 seconds waiting time for first priority
                .setWaitPeriod(2, 10 * 1000) // 10 seconds waiting time for second priority
                .setWaitPeriod(3, 5 * 1000)
                .setGPSMessage("Merci de donner la permission, pour l'utilisation du gps") // Dialog message to ask for GPS
                .setRationalMessage("Merci de donner la permission"); // Dialog message if permissions are blocked before

    }

    @Override
    public void onLocationFailed(int failType) {
        //What to do when there was a problem.

    }

    /**
     * A null fix is ignored. Otherwise the coordinates overwrite lastKnownLocation in the
     * DataTunnel singleton, so the latest position is available through that shared object.
     */
    @Override
    public void onLocationChanged(Location location) {

        //What to do when we have a new location.
        if (location!=null) {
            Log.d("NewLocation", location.toString());
            DataTunnel.getInstance().lastKnownLocation = new LatLng(location.getLatitude(),location.getLongitude());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Starts the location request described by getLocationConfiguration; results arrive in
        // onLocationChanged.
        this.getLocation();

        // Registered before the first transaction, so adding the home screen below already
        // triggers a title and button update.
        this.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Log.i("Main","back stack changed ");



                int currentBackStackSize =   MainActivity.this.getSupportFragmentManager().getBackStackEntryCount();
                List<Fragment> fragments = MainActivity.this.getSupportFragmentManager().getFragments();

                //Cleaning the null data in the fragment array list
                // getFragments() is null until a first fragment has been added (support library 25).
                List<Fragment> cleanedFragments = fragments == null ? new ArrayList<Fragment>() : new ArrayList<>(fragments);
                // With null slots dropped, the last element is the most recently added live
                // fragment, and it is treated as the one on screen.
                cleanedFragments.removeAll(Collections.singleton(null));


                Log.d("Main", "List size" + cleanedFragments.size());
                Log.d("Main", "List content" + cleanedFragments.toString());

                    // With an empty list, the title and the button keep their previous state.
                    if (cleanedFragments.size() != 0) {

                        // The current fragment that must be displayed once the transaction is finished
                        //Current Fragment
                        Fragment currentFragment = cleanedFragments.get(cleanedFragments.size() - 1);

                        //Adapt the right bar button
                        setupRightBarButtonForDisplayedFragment(currentFragment);

                        //Setup the title if needed
                        if (currentFragment != null) {
                            // The title is cleared first, so a class without a branch below shows
                            // no title. Such a class also leaves fragmentToInterractWith at the
                            // previously recorded fragment.
                            MainActivity.this.barTitle.setText("");

                            if (currentFragment.getClass() == BookmarkFragment.class) {
                                Log.i("Main", "Display " + ProductSelectionFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.favoris);

                            }

                            if (currentFragment.getClass() == LanguageManager.class) {
                                Log.i("Main", "Display " + LanguageManager.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.parameter);

                            }

                            if (currentFragment.getClass() == ProductSelectionFragment.class) {
                                Log.i("Main", "Display " + ProductSelectionFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_search_header);

                            }

                            if (currentFragment.getClass() == SimpleResultRecyclerFragment.class) {
                                Log.i("Main", "Display " + SimpleResultRecyclerFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_search_header);

                            }
                            if (currentFragment.getClass() == POIMapFragment.class) {
                                Log.i("Main", "Display " + POIMapFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_search_header);

                            }

                            if (currentFragment.getClass() == PromenadeFragment.class) {
                                Log.i("Main", "Display " + PromenadeFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_discover_header);
                            }

                            if (currentFragment.getClass() == ResultRecyclerFragment.class) {
                                Log.i("Main", "Display " + ResultRecyclerFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_discover_header);

                            }
                            if (currentFragment.getClass() == PromenadeMapFragment.class) {
                                Log.i("Main", "Display " + PromenadeMapFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.home_discover_header);

                            }

                            if (currentFragment.getClass() == HomeFragment.class) {
                                Log.i("Main", "Display " + HomeFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(R.string.app_name);
                            }

                            // The detail title comes from DataTunnel.currentResult, so that field
                            // must be set before DetailFragment is shown.
                            if (currentFragment.getClass() == DetailFragment.class) {
                                Log.i("Main", "Display " + DetailFragment.class.getSimpleName());
                                MainActivity.this.fragmentToInterractWith = currentFragment;
                                MainActivity.this.barTitle.setText(DataTunnel.getInstance().currentResult.title());

                            }


                        }//if fragment not null
                    }//If at least one fragment


            }
        });


        //toolbar setup
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Runs before performTransactionToFragmentClass below, because that method and the back
        // stack listener use the views that setupToolbar looks up.
        this.setupToolbar();

        this.toolbar.setTitleTextColor(ContextCompat.getColor(this.getApplicationContext() ,R.color.dark));
        this.toolbar.setSubtitleTextColor(ContextCompat.getColor(this.getApplicationContext() ,R.color.dark));


        // Instantiate drawer layout
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle is built from mDrawer and toolbar, so both are assigned before this call.
        drawerToggle = setupDrawerToggle();
        mDrawer.addDrawerListener(drawerToggle);

        // Instantiate navigation view
        nvDrawer = (NavigationView) findViewById(R.id.nvView);
        setupDrawerContent(nvDrawer);

        // Shows the start screen. Being HomeFragment, it also clears the back stack, leaving home
        // as the only entry.
        this.performTransactionToFragmentClass(HomeFragment.class);

        //Loarder
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.loarder_loading))
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        //First API call load APIDAE data
        APIDAE.getInstance(MainActivity.this).getFullList(new APIDAEJsonListHandler() {
            @Override
            public void jsonListDatas(ArrayList<ModifiedObjecLinked> model, boolean success) {
                // A null model skips the storing step, but the spinner is still dismissed below.
                if (model!=null) {
                    ObjectProvider datamanager = ObjectProvider.getInstance(MainActivity.this);
                    // ObjectProvider receives the application context before its first load
                    // request.
                    datamanager.context = MainActivity.this.getApplicationContext();

                    // Requests one object by a fixed id; the callback ignores the result.
                    datamanager.loadObjectInfoForId(38014, new ObjectProvider.CallBack() {
                        @Override
                        public void done(ArrayList<Result> object) {

                        }
                    });


                    // The fetched list is kept in the ObjectProvider singleton as
                    // linkedOjectArray.
                    ObjectProvider.getInstance(MainActivity.this).linkedOjectArray = model;


                }
                progressHUD.dismiss();
            }
        });

        // Each singleton receives the application context before loadDatas is called. These loads
        // start right away and do not wait for the APIDAE callback.
        CityProvider cityManager = CityProvider.getInstance();
        cityManager.context = this.getApplicationContext();
        cityManager.loadDatas();

        SelectionProvider selectionManager =SelectionProvider.getInstance();
        selectionManager.context = this.getApplicationContext();
        selectionManager.loadDatas();

        FavoriteManager.getInstance().context = this.getApplicationContext();
        FavoriteManager.getInstance().loadDatas();

    }


    /**
     * Every drawer selection is forwarded to selectDrawerItem and reported as handled by returning
     * true.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    // `onPostCreate` called when activity start-up is complete after `onStart()`
    // NOTE 1: Make sure to override the method with only a single `Bundle` argument
    // Note 2: Make sure you implement the correct `onPostCreate(Bundle savedInstanceState)` method.
    // There are 2 signatures and only `onPostCreate(Bundle state)` shows the hamburger icon.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the hamburger icon in line with whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }
    /**
     * Maps the three drawer items to the home, bookmark and language screens; any other id falls
     * back to HomeFragment. The visible title in barTitle is set by the back stack listener once
     * the transaction commits.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        // Create a new fragment and specify the fragment to show based on nav item clicked
        Class fragmentClass = HomeFragment.class;
        switch(menuItem.getItemId()) {
            case R.id.nav_first_fragment:
                fragmentClass = HomeFragment.class;
                setTitle(R.string.app_name);
                break;
            case R.id.nav_second_fragment:
                fragmentClass = BookmarkFragment.class;
                setTitle(R.string.favoris);
                break;
            case R.id.nav_third_fragment:
                fragmentClass = LanguageManager.class;
                setTitle(R.string.parameter);
                break;
            default:
                fragmentClass = HomeFragment.class;
        }
        this.performTransactionToFragmentClass(fragmentClass);
        // Highlight the selected item has been done by NavigationView
        menuItem.setChecked(true);
        // Close the navigation drawer
        mDrawer.closeDrawers();
    }


    /**
     * Creates the fragment through its no-argument constructor and replaces the content frame with
     * it, tagged by its simple class name. The transaction is pushed on the back stack, and the
     * new fragment is returned.
     */
    private Fragment performTransactionToFragmentClass(Class fragmentClass) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentClass ==HomeFragment.class){
            // For home, popping everything with POP_BACK_STACK_INCLUSIVE is queued before the
            // replace. Home therefore ends up as the single back stack entry, and onBackPressed
            // relies on that count of 1.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        }
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment,fragmentClass.getSimpleName()).addToBackStack(null).commit();
        // Visibility is set right away; the back stack listener later sets the icon for the
        // displayed class.
        if (fragmentClass ==HomeFragment.class){
            rightBarButton.setVisibility(View.GONE);

        }
        else {
            rightBarButton.setVisibility(View.VISIBLE);
        }
        return fragment;
    }



    /**
     * Home is the first entry of the back stack, so back with one entry left leaves the activity
     * instead of popping home off an empty screen.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.getLocationManager().isWaitingForLocation()
                && !this.getLocationManager().isAnyDialogShowing()) {
        }
    }

    /**
     * Binds the drawer to the toolbar's navigation icon. The two strings describe the open and
     * close actions for accessibility.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer,toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the drawer icon is consumed here by the toggle, which opens or closes the
        // drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Navigation entry point for hosted fragments. The drawer is closed so it does not cover the
     * new screen.
     */
    @Override
    public void transactionToFragmentClass(Class fragmentClass) {

        this.performTransactionToFragmentClass(fragmentClass);

        this.mDrawer.closeDrawers();

    }
}
