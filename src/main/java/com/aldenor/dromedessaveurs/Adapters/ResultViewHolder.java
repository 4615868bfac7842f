/*
 * Holds the views of one result row. ButterKnife.bind in the constructor fills the annotated
 * fields by their ids, so ResultAdapter can write to them directly on each bind.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldenor.dromedessaveurs.R;

/**
 * Holder for the result item of the recycler view adapter
 */

public class ResultViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.numberTxt)
    TextView numberText;
    @BindView(R.id.title_text)
    TextView producteurText;
    @BindView(R.id.place_text)
    TextView placeText;
    @BindView(R.id.distance_text)
    TextView distanceText;
    @BindView(R.id.type_image)
    ImageView mTypePicture;
    @BindView(R.id.delete_cross)
    ImageView mItemCross;

    private static final int SELECT_DURATION_IN_MS = 250;

    public ResultViewHolder(View view) {
        super(view);
        // Binding runs once per holder, so later binds of a recycled holder need no view lookups.
        ButterKnife.bind(this, view);
    }

}
