/*
 * Holds one snapshot of the user's choice: whether anything is selected, the selected products and
 * the organic-only flag; the fields are package-private and have no getters.
 */
package com.aldenor.dromedessaveurs.DataTypes;

import java.util.ArrayList;

public class UserSelec {

    boolean somethingSelected;
    ArrayList<Products> selectedProducts;
    boolean onlyBioProducts;

    public UserSelec(boolean somethingSelected, ArrayList<Products> selectedProducts, boolean onlyBioProducts) {
        this.somethingSelected = somethingSelected;
        this.selectedProducts = selectedProducts;
        this.onlyBioProducts = onlyBioProducts;
    }
}
