// Stand-in for gesture-recycler's DefaultItemClickListener (com.thesurix.gesturerecycler): told of row taps.
package com.thesurix.gesturerecycler;

import android.view.View;

public class DefaultItemClickListener {
    /** A tapped row's view and adapter position; returns whether the tap was used. */
    public boolean onItemClick(View view, int position) {
        return false;
    }
}
