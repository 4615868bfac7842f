// Stand-in for gesture-recycler's RecyclerItemTouchListener (com.thesurix.gesturerecycler): reports taps on rows.
package com.thesurix.gesturerecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;
    private RecyclerView recyclerView;
    private View tappedChild;
    private int tappedPosition = RecyclerView.NO_POSITION;

    public RecyclerItemTouchListener(Context context, final DefaultItemClickListener listener) {
        // A confirmed single tap (not the first half of a double tap) comes after the row's own views have handled
        // their clicks, and the touches still reach those views. It reports the row touched down on, even if the
        // list has been refilled meanwhile.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                tappedChild = recyclerView.findChildViewUnder(e.getX(), e.getY());
                tappedPosition = tappedChild == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(tappedChild);
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tappedPosition != RecyclerView.NO_POSITION && listener.onItemClick(tappedChild, tappedPosition);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
