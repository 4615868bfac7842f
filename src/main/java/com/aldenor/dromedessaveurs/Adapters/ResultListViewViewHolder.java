package com.aldenor.dromedessaveurs.Adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for the result item of the Custom Adapter of the list view
 */

public class ResultListViewViewHolder {
    TextView numberText;
    TextView producteurText;
    TextView placeText;
    ImageView mTypePicture;
    /**
     * Plain holder for list view rows; unlike the recycler holder it has a drag handle and no
     * distance field.
     */
    ImageView mItemDrag;
}
