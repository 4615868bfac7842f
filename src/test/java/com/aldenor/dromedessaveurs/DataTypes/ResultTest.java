/*
 * Checks the logo, map pin and bar title that a Result derives from each type string, with every
 * other constructor field kept the same.
 */
package com.aldenor.dromedessaveurs.DataTypes;

import static org.junit.Assert.assertEquals;

import com.aldenor.dromedessaveurs.R;

import org.junit.Test;

/** The logo, title and map pin that a result's type gives. */
public class ResultTest {

    private static void check(String type, int logo, String title, int pin) {
        Result r = new Result("Ferme", "Crest", type, null, null, "", "", "", "1");
        // The type is the assertion message, so a failure names the type that gave the wrong
        // value.
        assertEquals(type, logo, r.logo());
        assertEquals(type, title, r.title());
        assertEquals(type, pin, r.pin());
    }

    @Test
    public void typeGivesLogoTitleAndPin() {
        check("COMMERCE_ET_SERVICE", R.mipmap.picto_pointvente, "Point de vente", R.mipmap.marqueurs_pointsvente);
        check("restauration", R.mipmap.picto_restaurant_liste, "Restaurant", R.mipmap.marqueurs_restaurant);
        for (String activity : new String[]{"PATRIMOINE_CULTUREL", "PATRIMOINE_NATUREL", "ACTIVITE"}) {
            check(activity, R.mipmap.picto_producteurs, "Activité", R.mipmap.marqueurs_producteurs);
        }
        // DEGUSTATION shares the producer logo and pin with the three activity types; only its
        // title differs.
        check("DEGUSTATION", R.mipmap.picto_producteurs, "Producteur", R.mipmap.marqueurs_producteurs);
    }
}
