/*
 * RecyclerView adapter that shows Result entries in rows built from a layout id chosen by the
 * caller, and gives a section index map to a fast-scroll bar through getMapIndex.
 * onCreateViewHolder inflates that layout into a ResultViewHolder, and onBindViewHolder fills the
 * holder from the entry at that position. When displayDeleteCross is set, each row's cross is
 * shown, and a tap passes its Result to onResultListChanged, which must be assigned before then.
 * The adapter never removes the entry itself.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenor.dromedessaveurs.DataTypes.Result;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the results and the bookmarks views
 */

public class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> implements FastScrollRecyclerViewInterface {

    private final Context mCtx;
    private ArrayList<Result> mDataset;
    /**
     * Stored as given and returned unchanged by getMapIndex; the adapter never builds or updates
     * it.
     */
    private HashMap<String, Integer> mMapIndex;
    private final int mItemResId;
    public OnResultListChanged onResultListChanged;
    /**
     * Read at each bind, so a change only affects rows bound after it.
     */
    public boolean displayDeleteCross = false;

    public ResultAdapter(Context ctx, @LayoutRes int itemResId, ArrayList<Result> myDataset, HashMap<String, Integer> mapIndex) {
        mDataset = myDataset;
        mMapIndex = mapIndex;
        mCtx = ctx;
        mItemResId = itemResId;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(mItemResId, parent, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder,final int position) {
        Result result = mDataset.get(position);
        holder.producteurText.setText(result.name);
        holder.placeText.setText(result.place);
        holder.mTypePicture.setImageResource(result.logo());

        // Both branches set the visibility because holders are recycled: a holder that showed the
        // cross must have it hidden again when it is rebound with the flag off.
        if (displayDeleteCross) {
            holder.mItemCross.setVisibility(View.VISIBLE);
            holder.mItemCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a tap, the entry is read from mDataset at the position given when the row
                    // was bound.
                    onResultListChanged.resultToDelete(mDataset.get(position));
                }
            });
        }
        else
            holder.mItemCross.setVisibility(View.GONE);
        holder.distanceText.setText(result.distance);
        // Rows are numbered from 1, so position 0 shows "1".
        String posString = "" + (position + 1);
        holder.numberText.setText(posString);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    /**
     * Implemented by the owner to act on a tap on a row's delete cross.
     */
    public interface OnResultListChanged {
        void resultToDelete(Result result);
    }
}
