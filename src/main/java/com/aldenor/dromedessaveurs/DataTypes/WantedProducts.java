/*
 * Keeps the wanted product list and an organic-only flag; userSelection copies the selected
 * entries into a new list and wraps it with that flag.
 */
package com.aldenor.dromedessaveurs.DataTypes;

import android.content.Context;

import com.aldenor.dromedessaveurs.datamanagers.DataProvider;

import java.util.ArrayList;

public class WantedProducts {

    public ArrayList<Products> products = new ArrayList<>();
    public boolean onlyBioProducts = false;

    /**
     * Reads DataProvider's productsTypes rather than products; e.g. two selected entries give
     * somethingSelected true, none gives false.
     */
    public UserSelec userSelection(Context context) {
        ArrayList<Products> productsList = new ArrayList<>();
        for (Products prod : DataProvider.getInstance(context).productsTypes) {
            if (prod.isSelected()) {
                productsList.add(prod);
            }
        }

        boolean somethingSelected = false;
        if (productsList.size() >= 1) {
            somethingSelected = true;
        }

        return new UserSelec(somethingSelected, productsList, this.onlyBioProducts);
    }
}
