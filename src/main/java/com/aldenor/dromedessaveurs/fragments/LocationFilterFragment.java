package com.aldenor.dromedessaveurs.fragments;

import android.support.v4.app.Fragment;

/**
 * Nothing opens this screen; the host activity only implements its listener.
 */
public class LocationFilterFragment extends Fragment {

    public LocationFilterFragment() {
        // Required empty public constructor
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
