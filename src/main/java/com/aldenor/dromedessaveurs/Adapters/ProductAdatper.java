/*
 * Fills a grid with one cell per Products entry in the list passed in. getView inflates the
 * product cell layout only when no recycled cell is given. It then sets the colors of the cell and
 * label, writes the name, and picks the selected or normal image from the entry's selected flag.
 * The cell is filled again on every call, so a product's image follows its selection state each
 * time the grid redraws that cell.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.DataTypes.Products;
import com.aldenor.dromedessaveurs.R;

import java.util.ArrayList;

/**
 * Display the object class in the gridview through an adapter
 */

public class ProductAdatper extends BaseAdapter {
    private Context context;
    /**
     * The reference is final, but the list contents can still change; getCount reads its size on
     * every call.
     */
    private final ArrayList<Products> products;

    public  ProductAdatper(Context context, ArrayList<Products> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on every call, even when a recycled cell is reused.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View cell = convertView;
        // A new cell is inflated; a new or recycled cell is then filled with this position's product.
        if (convertView == null) {

            cell = inflater.inflate(R.layout.product, null);
        }
        Products product = products.get(position);
        // The colors are set on every call, for new and recycled cells alike, so each cell gets
        // the same clear background and white label.
        cell.setBackgroundColor(ContextCompat.getColor(context, R.color.clear));
        // set text label
        TextView textView = (TextView) cell.findViewById(R.id.grid_item_label);
        textView.setText(product.getName());
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.clear));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        ImageView imageView = (ImageView) cell.findViewById(R.id.grid_item_image);
        // The selected state picks which image resource is shown.
        if (product.isSelected())
            imageView.setImageResource(product.getSelectedImage());
        else
            imageView.setImageResource(product.getImage());

        return cell;
    }

    @Override
    public int getCount() {
        // The number of cells equals the current size of the product list.
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
