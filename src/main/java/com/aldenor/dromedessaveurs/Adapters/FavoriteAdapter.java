/*
 * Turns a list of Result entries into numbered rows for a list widget, one linear_item row per
 * entry. getCount and getItem read straight from the list passed to the constructor, so the rows
 * show whatever that list holds when they are drawn. getView reuses a recycled row and the
 * ResultHolder stored in its tag when one is given; otherwise it inflates a row and caches its
 * child views in a new holder. It then fills the cached views from the Result at that position.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.R;

import java.util.List;

/**
 * Custom adapter for the bookmark list view
 */

 public class FavoriteAdapter extends ArrayAdapter<Result> {

    /**
     * The same list object is given to the superclass; the count and item lookups below both go
     * through it.
     */
    private List<Result> bookmarkList;
    private Context context;

    public FavoriteAdapter(List<Result> bookmarkList, Context ctx) {
        // The layout id passed here is only used by the superclass's default row creation, which
        // the getView override below replaces with linear_item.
        super(ctx, R.layout.fragment_book_mark, bookmarkList);
        this.bookmarkList = bookmarkList;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return bookmarkList.size();
    }

    @Override
    public Result getItem(int position) {
        return bookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode rather than from its position.
        return getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ResultHolder holder = new ResultHolder();

        // A null convertView means there is no recycled row, so the findViewById lookups run once
        // and are kept in the tag; a recycled row gets its holder back from the tag instead.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.linear_item, null);
            holder.numberText = (TextView) v.findViewById(R.id.numberTxt);
            holder.producteurText = (TextView) v.findViewById(R.id.title_text);
            holder.placeText = (TextView) v.findViewById(R.id.place_text);
            holder.distanceText = (TextView) v.findViewById(R.id.distance_text);
            holder.mTypePicture = (ImageView) v.findViewById(R.id.type_image);
            holder.mItemCross = (ImageView) v.findViewById(R.id.delete_cross);
            v.setTag(holder);
        }
        else {
            holder = (ResultHolder) v.getTag();
        }
        Result result = getItem(position);
        holder.producteurText.setText(result.name);
        holder.placeText.setText(result.place);
        holder.mTypePicture.setImageResource(result.logo());
        // The shared row layout has a delete cross, and it is hidden on every row of this list.
        holder.mItemCross.setVisibility(View.GONE);
        holder.distanceText.setText(result.distance);
        // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
        String posString = "" + (position + 1);
        holder.numberText.setText(posString);

        return v;
    }

    private static class ResultHolder {

        TextView numberText;
        TextView producteurText;
        TextView placeText;
        TextView distanceText;
        ImageView mTypePicture;
        ImageView mItemCross;
    }

}
