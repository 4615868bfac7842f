/*
 * Models one selectable option: a display name, two image resource ids for its normal and selected
 * look, a selection flag, a type string and three lists of id strings. The constructor and setters
 * store the given lists by reference, so a caller that later changes its list also changes this
 * object. DataProvider builds these objects, flips their selection flag and parses the id lists
 * into integers.
 */
package com.aldenor.dromedessaveurs.DataTypes;

import java.util.AbstractList;

public class Products {

    public String name;
    public int image;
    public boolean selected;
    public String typeId;
    /**
     * Second image id; DataProvider fills it with the white variant of image.
     */
    public int selectedImage;
    /**
     * DataProvider reads this list when only organic products are wanted and the NON_BIO list
     * otherwise; for thematics it supplies the annex ids.
     */
    public AbstractList<String> identifierApiDae_BIO;
    public AbstractList<String> identifierApiDae_NON_BIO;
    /**
     * Used for thematics only; product categories and transport options get an empty list.
     */
    public AbstractList<String> identifiers;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    public int getImage() {
        return this.image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Products(String name,
                    int image,
                    boolean selected,
                    String typeId,
                    int selectedImage,
                    AbstractList<String> identifiers_BIO,
                    AbstractList<String> identifiers_NON_BIO,
                    AbstractList<String> identifiers) {
        super();
        this.name = name;
        this.image = image;
        this.selected = selected;
        this.typeId = typeId;
        this.selectedImage = selectedImage;
        this.identifierApiDae_BIO = identifiers_BIO;
        this.identifierApiDae_NON_BIO = identifiers_NON_BIO;
        this.identifiers = identifiers;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public AbstractList<String> getIdentifierApiDae_BIO() {
        return identifierApiDae_BIO;
    }

    public void setIdentifierApiDae_BIO(AbstractList<String> identifiers_BIO) {
        this.identifierApiDae_BIO = identifiers_BIO;
    }

    public AbstractList<String> getIdentifierApiDae_NON_BIO() {
        return identifierApiDae_NON_BIO;
    }

    public void setIdentifierApiDae_NON_BIO(AbstractList<String> identifiers_NON_BIO) {
        this.identifierApiDae_NON_BIO = identifiers_NON_BIO;
    }

    public AbstractList<String> getIdentifiers() {
        return this.identifiers;
    }

    public void setIdentifiers(AbstractList<String> identifiers) {
        this.identifiers = identifiers;
    }

}
