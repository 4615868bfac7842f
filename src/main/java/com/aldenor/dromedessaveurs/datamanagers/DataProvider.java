/*
 * Keeps the app-wide option lists (thematics, transport modes and product categories), built from
 * string resources and fixed selection id strings, together with the user's current product
 * wishes. The select methods change selection flags in those lists; the two retreive methods turn
 * the id strings of selected entries into object ids through SelectionProvider and hand them to
 * ObjectProvider, which answers through the caller's callback with Result lists.
 * createDetailModelViewForModifiedObject turns one source object into a DetailModelView, choosing
 * texts by the application's current locale. wantedProducts.products is the same list object as
 * productsTypes, so a toggle made through either is seen by both.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.DataTypes.Products;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.DataTypes.WantedProducts;
import com.aldenor.dromedessaveurs.DromeDesSaveurs;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.models.Adresse;
import com.aldenor.dromedessaveurs.models.Coordonnees;
import com.aldenor.dromedessaveurs.models.DescriptifCourt;
import com.aldenor.dromedessaveurs.models.Illustrations;
import com.aldenor.dromedessaveurs.models.Informations;
import com.aldenor.dromedessaveurs.models.Localisation;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.MoyensCommunication;
import com.aldenor.dromedessaveurs.models.Ouverture;
import com.aldenor.dromedessaveurs.models.PeriodeEnClair;
import com.aldenor.dromedessaveurs.models.TraductionFichiers;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.models.viewmodels.ModelType;

import java.util.ArrayList;
import java.util.Arrays;

public class DataProvider {

    /**
     * Thematic choices; selectThematicAtIndex leaves exactly one selected when given a valid
     * index, and the first starts selected.
     */
    public ArrayList<Products> discoverProductsTypes;
    public ArrayList<Products> productsTypes;
    /**
     * Two transport options, the first selected at start; only their flags are used in this class.
     */
    public ArrayList<Products> transportProductsTypes;
    /**
     * After reinitWantedProducts its product list is productsTypes itself, not a copy.
     */
    public WantedProducts wantedProducts = new WantedProducts();
    public WantedProducts wantedDiscover = new WantedProducts();

    /**
     * Context from the first getInstance call; later calls do not replace it. Used for resources
     * and to reach the application object.
     */
    private Context context;

    public static class Utils {

        @SafeVarargs
        public static <T> ArrayList<T> asArrayList(T... elements) {
            return new ArrayList<>(Arrays.asList(elements));
        }
    }

    private static DataProvider ourInstance;

    private DataProvider(Context context) {
        this.context = context;
        loadDefaultValues();
    }

    /**
     * Creates the instance only on the first call, building all default lists then; every later
     * call returns it whatever context is passed.
     */
    public static DataProvider getInstance(Context context) {
        if (DataProvider.ourInstance == null) {
            ourInstance = new DataProvider(context);
        }

        return ourInstance;
    }

    /**
     * Rebuilds all three lists with fresh objects, so any earlier selection flags are dropped,
     * then points wantedProducts at the new product list. Each entry is built as name, image,
     * initial flag, empty typeId, selected image, BIO list, NON_BIO list and identifiers list.
     */
    public void loadDefaultValues() {

        // For thematics, retreiveObjectsForCurrentThematic uses the identifiers list for the main
        // results and the BIO list for the annex results; the NON_BIO list holds a single empty
        // string. Ids may repeat within an entry, and each repeat is looked up again.
        discoverProductsTypes = Utils.asArrayList(
                new Products(context.getResources().getString(R.string.products_mets), R.mipmap.mets_et_vins, true, "", R.mipmap.mets_et_vins_white, Utils.asArrayList("40915","40918"), Utils.asArrayList(""), Utils.asArrayList("40899","40901","40251","40915","40918")),
                new Products(context.getResources().getString(R.string.products_bio), R.mipmap.bio_et_nature, false, "", R.mipmap.bio_et_nature_white, Utils.asArrayList("40256","40916"), Utils.asArrayList(""), Utils.asArrayList("40908","40914","40251","40256","40916")),
                new Products(context.getResources().getString(R.string.products_culture), R.mipmap.culture_et_gastronomie, false, "", R.mipmap.culture_et_gastronomie_white, Utils.asArrayList("40256","40915","40918"), Utils.asArrayList(""), Utils.asArrayList("41340","41347","40251")),
                new Products(context.getResources().getString(R.string.products_etonne), R.mipmap.des_etonnez_moi, false, "", R.mipmap.des_etonnez_moi_white, Utils.asArrayList("40256","40915","40918","40916"), Utils.asArrayList(""), Utils.asArrayList("40899","40901","40251","40915","40918","40908","40914","40251","40256","40916","40251","40256","40915","40918"))
        );

        // Transport entries have empty names, a single empty string in both id lists and an empty
        // identifiers list.
        transportProductsTypes = Utils.asArrayList(
                new Products("", R.mipmap.velo, true, "", R.drawable.velo_white, Utils.asArrayList(""), Utils.asArrayList(""), new ArrayList<String>()),
                new Products("", R.drawable.voiture, false, "", R.drawable.voiture_white, Utils.asArrayList(""), Utils.asArrayList(""), new ArrayList<String>())
        );

        // Product categories all start unselected with an empty identifiers list;
        // retreiveObjectsForCurrentSelections reads their BIO or NON_BIO list, every entry of
        // which is a numeric string.
        this.productsTypes = Utils.asArrayList(
                new Products(context.getResources().getString(R.string.products_fruits), R.drawable.fruits2, false, "",R.drawable.fruits2_white, Utils.asArrayList("40643","41291"), Utils.asArrayList("40643","41291"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_lait), R.drawable.produitslaitiers2, false, "",R.drawable.produitslaitiers2_white, Utils.asArrayList("40650","41292"), Utils.asArrayList("40882","41250"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_pain), R.drawable.painsgourmandises2, false, "",R.drawable.painsgourmandises_white2, Utils.asArrayList("40654","41293"), Utils.asArrayList("40887","41254"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_specialite), R.drawable.specialites2, false, "",R.drawable.specialites_white2, Utils.asArrayList("40705","41295"), Utils.asArrayList("40703","41294"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_jus), R.drawable.jus_boissons_sans_alcool, false, "",R.drawable.jus_boissons_sans_alcool_white, Utils.asArrayList("40656","41298"), Utils.asArrayList("40890","41296"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_epicerie), R.drawable.epicerie2, false, "",R.drawable.epicerie_white2, Utils.asArrayList("40685","41315"), Utils.asArrayList("40892","41314"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_plantes), R.drawable.plantes_aromatiques, false, "",R.drawable.plantes_aromatiques_white, Utils.asArrayList("40657","41317"), Utils.asArrayList("40893","41317"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_vins), R.drawable.vins_spiritueux, false, "", R.drawable.vins_spiritueux_white, Utils.asArrayList("40659","41327"),Utils.asArrayList("40895","41326"), new ArrayList<String>()),
                new Products(context.getResources().getString(R.string.products_viandes), R.drawable.viandes_charcuteries, false, "",R.drawable.viandes_charcuteries_white, Utils.asArrayList("40684","41330"), Utils.asArrayList("41328","40896"), new ArrayList<String>())
        );

        // Runs last so wantedProducts is pointed at the productsTypes list just built, not an
        // older one.
        this.reinitWantedProducts();
    }

    /*
     *==========================================================
     * Create a detail model view from a ModifiedObjectLinked
     *==========================================================
     */

    public DetailModelView createDetailModelViewForModifiedObject(ModifiedObjecLinked modifiedObjecLinked) {

        // The picture url is the url of the first translation of the first illustration; when any
        // of these is missing it stays empty and the detail still gets a one-element list holding
        // the empty string.
        ArrayList<Illustrations> illustrations = modifiedObjecLinked.getIllustrations();
        // Passed to the detail as a fixed value of 2.
        Integer note = 2;
        String urlPicture = "";
        String textDescription = "";

        if (illustrations != null && illustrations.size() != 0) {
            if (illustrations.get(0).getTraductionFichiers() != null && !illustrations.get(0).getTraductionFichiers().isEmpty() && illustrations.get(0).getTraductionFichiers().get(0) != null) {
                TraductionFichiers traductionFichier = illustrations.get(0).getTraductionFichiers().get(0);
                urlPicture = traductionFichier.getUrl();
            }
        }

        // Stays null unless every level from localisation down to the GeoJSON coordinates is
        // present.
        LatLng latlng = null;
        if (modifiedObjecLinked.getLocalisation() != null) {
            if (modifiedObjecLinked.getLocalisation().getGeolocalisation() != null) {
                if (modifiedObjecLinked.getLocalisation().getGeolocalisation().getGeoJson() != null) {
                    ArrayList<Double> coord = modifiedObjecLinked.getLocalisation().getGeolocalisation().getGeoJson().getCoordinates();
                    // GeoJSON stores points as [longitude, latitude]; any size other than 2 leaves
                    // latlng null.
                    if (coord != null && coord.size() == 2) {
                        Double latitude = coord.get(1);
                        Double longitude = coord.get(0);
                        latlng = new LatLng(latitude, longitude);
                    }
                }
            }
        }

        // An object without a presentation or a short description gets an empty description.
        DescriptifCourt descriptifCourt = modifiedObjecLinked.getPresentation().getDescriptifCourt();
        // The application object must be a DromeDesSaveurs. Only the strings fr, en and nl match;
        // a value with more in it, such as fr_FR, takes the default branch and leaves the
        // description empty.
        DromeDesSaveurs application = (DromeDesSaveurs) this.context.getApplicationContext();
        String locale = application.getCurrentLocale().toString();
        if (descriptifCourt != null) {
            switch (locale) {
                case "fr":
                    textDescription = descriptifCourt.getLibelleFr();
                    break;
                case "en":
                    textDescription = descriptifCourt.getLibelleEn();
                    break;
                case "nl":
                    textDescription = descriptifCourt.getLibelleNl();
                    break;
                default:
                    break;
            }
        }
        // The infos text is built separately and matches locales the same way.
        String informations = this.createInfosStringFromObject(modifiedObjecLinked);

        // PRODUCER is the fallback; e.g. a type of restauration in any case gives RESTAURANT, and
        // the three heritage or activity codes give CURIOSITE. getType() must be non-null.
        ModelType typeProduit = ModelType.PRODUCER;
        if (modifiedObjecLinked.getType().equalsIgnoreCase("COMMERCE_ET_SERVICE")) {
            typeProduit = ModelType.PRODUCT;
        }
        if (modifiedObjecLinked.getType().equalsIgnoreCase("RESTAURATION")) {
            typeProduit = ModelType.RESTAURANT;
        }
        if (modifiedObjecLinked.getType().equalsIgnoreCase("PATRIMOINE_CULTUREL") ||
                modifiedObjecLinked.getType().equalsIgnoreCase("PATRIMOINE_NATUREL") ||
                modifiedObjecLinked.getType().equalsIgnoreCase("ACTIVITE")) {
            typeProduit = ModelType.CURIOSITE;
        }

        // The picture list always has exactly one element; latlng may be null.
        DetailModelView details = new DetailModelView(typeProduit, Utils.asArrayList(urlPicture), note, false, "", textDescription, "", informations, latlng, modifiedObjecLinked);

        Localisation loc = modifiedObjecLinked.getLocalisation();
        if (loc != null) {
            Adresse adr = loc.getAdresse();
            if (adr != null) {
                // Formatted as adresse1, a space, the postal code and the literal CITY; a null
                // part prints as null through string concatenation.
                details.address = adr.getAdresse1() + " " + adr.getCodePostal() + " CITY";
            }
        }

        return details;
    }

    /*
     *====================================================
     * Generate string infos from an object linked
     *====================================================
     */

    private String createInfosStringFromObject(ModifiedObjecLinked modifiedObjecLinked) {

        //Ouverture
        String infosString = "";

        // Opening periods come first, picked by the same locale match as the description; without
        // a match infosString is still empty here.
        Ouverture ouv = modifiedObjecLinked.getOuverture();
        if (ouv != null) {
            PeriodeEnClair periodeEnClair = ouv.getPeriodeEnClair();
            if (periodeEnClair != null) {
                DromeDesSaveurs application = (DromeDesSaveurs) this.context.getApplicationContext();
                String locale = application.getCurrentLocale().toString();
                switch (locale) {
                    case "fr":
                        infosString = periodeEnClair.getLibelleFr();
                        break;
                    case "en":
                        infosString = periodeEnClair.getLibelleEn();
                        break;
                    case "nl":
                        infosString = periodeEnClair.getLibelleNl();
                        break;
                    default:
                        break;
                }
            }
        }

        //Address
        Localisation loc = modifiedObjecLinked.getLocalisation();
        if (loc != null) {
            Adresse adr = loc.getAdresse();
            if (adr != null) {
                // With no opening text the string starts with the two line breaks.
                infosString = infosString + "\n\n Adresse : " + adr.getAdresse1() + " " + adr.getCodePostal() + " CITY";
            }
        }

        //Contact
        infosString = infosString + " \n\n Contact :";
        // The contact heading just above is appended even when there are no means of
        // communication.
        Informations inf = modifiedObjecLinked.getInformations();
        if (inf != null) {
            ArrayList<MoyensCommunication> moyensCom = inf.getMoyensCommunication();
            if (moyensCom != null && moyensCom.size() != 0) {
                // The first contact follows the heading after a space and each later one goes on
                // its own line, e.g. entries A and B give Contact : A, a line break, then B.
                // Entries without coordinates are skipped and do not use up first.
                boolean first = true;
                for (int i = 0; i < moyensCom.size(); i++) {
                    // Each Coordonnees that is present must have a non-null French value, since
                    // contains is called on it.
                    Coordonnees coordonnees = moyensCom.get(i).getCoordonnees();
                    if (coordonnees != null) {
                        if (coordonnees.getFr().contains("facebook")) {
                            String facebookPage = coordonnees.getFr();
                        }
                        if (first) {
                            infosString = infosString + " " + coordonnees.getFr();
                            first = false;
                        } else {
                            infosString = infosString + " \n " + coordonnees.getFr();
                        }
                    }
                }
            }
        }

        return infosString;
    }

    //Reinit products selections
    public void reinitWantedProducts() {
        // Because the list is shared, flags toggled by selectProductAtIndex also change
        // productsTypes, which WantedProducts.userSelection reads. The organic-only flag is reset
        // to false.
        this.wantedProducts.products = this.productsTypes;
        this.wantedProducts.onlyBioProducts = false;
    }

    //Logic for products selection modification
    public void selectProductAtIndex(int index) {
        // Toggles only the entry at index; an index outside the list changes nothing. set stores
        // back the same object.
        for (int i = 0; i < this.wantedProducts.products.size(); i++) {
            Products product = this.wantedProducts.products.get(i);
            if (i == index) {
                product.setSelected(!product.isSelected());
                this.wantedProducts.products.set(i, product);
                break;
            }
        }
    }

    //Logic for thematic selection modification
    public void selectThematicAtIndex(int index) {
        // Makes the entry at index the only selected one; an index outside the list clears every
        // flag.
        for (int i = 0; i < this.discoverProductsTypes.size(); i++) {
            Products product = this.discoverProductsTypes.get(i);
            if (i == index) {
                product.setSelected(true);
            } else {
                product.setSelected(false);
            }
            this.discoverProductsTypes.set(i, product);
        }
    }

    //Logic for transport modification
    public void selectTransportAtIndex(int index) {
        // Same single-choice rule as selectThematicAtIndex, applied to the transport options.
        for (int i = 0; i < this.transportProductsTypes.size(); i++) {
            Products product = this.transportProductsTypes.get(i);
            if (i == index) {
                product.setSelected(true);
            } else {
                product.setSelected(false);
            }
            this.transportProductsTypes.set(i, product);
        }
    }

    /*
     *====================================================
     * Retreive all objects currently active
     *====================================================
     */

    public void retreiveObjectsForCurrentSelections(final ObjectProvider.CallBack callBack) {

        // Collects object ids for every selected category: the organic-only flag picks its BIO or
        // NON_BIO id strings, and each string is mapped through SelectionProvider. Ids from
        // different strings are concatenated without removing duplicates.
        final ArrayList<Integer> identifiers = new ArrayList<>();

        for (Products productSelection : this.wantedProducts.products) {
            if (productSelection.isSelected()) {
                if (this.wantedProducts.onlyBioProducts) {
                    for (String currentId : productSelection.getIdentifierApiDae_BIO()) {
                        // new Integer throws NumberFormatException when the string is not a
                        // decimal integer.
                        Integer selectionId = new Integer(currentId);
                        ArrayList<Integer> ids = SelectionProvider.getInstance().identifiersForSelectionID(selectionId);
                        identifiers.addAll(ids);
                    }
                } else {
                    for (String currentId : productSelection.getIdentifierApiDae_NON_BIO()) {
                        Integer selectionId = new Integer(currentId);
                        ArrayList<Integer> ids = SelectionProvider.getInstance().identifiersForSelectionID(selectionId);
                        identifiers.addAll(ids);
                    }
                }
            }
        }

        // With nothing selected the list is empty and is still passed to ObjectProvider.
        ObjectProvider.getInstance(this.context).loadArrayOfObjectsInfoForId(identifiers, callBack);
    }

    /*
     *====================================================
     * Retreive all objects from current selected thematic
     *====================================================
     */

    public void retreiveObjectsForCurrentThematic(final ObjectProvider.ThematicCallBack thematicCallBack) {

        // Main ids come from the identifiers list of selected thematics and annex ids from their
        // BIO list; NON_BIO is not read.
        final ArrayList<Integer> identifiers = new ArrayList<>();
        final ArrayList<Integer> annexeIdentifiers = new ArrayList<>();

        for (Products productSelection : this.discoverProductsTypes) {
            if (productSelection.isSelected()) {
                for (String currentId : productSelection.getIdentifiers()) {
                    Integer selectionId = new Integer(currentId);
                    ArrayList<Integer> ids = SelectionProvider.getInstance().identifiersForSelectionID(selectionId);
                    identifiers.addAll(ids);
                }
                for (String currentId : productSelection.getIdentifierApiDae_BIO()) {
                    Integer selectionId = new Integer(currentId);
                    ArrayList<Integer> ids = SelectionProvider.getInstance().identifiersForSelectionID(selectionId);
                    annexeIdentifiers.addAll(ids);
                }
            }
        }

        // The two loads run one after the other: the annex load starts only inside the first
        // callback, and the caller's callback gets both result lists at once from the second.
        ObjectProvider.getInstance(this.context).loadArrayOfObjectsInfoForId(identifiers, new ObjectProvider.CallBack() {
            @Override
            public void done(ArrayList<Result> thematicResults) {
                // DataProvider.this reaches the outer instance's context from inside the anonymous
                // callback.
                ObjectProvider.getInstance(DataProvider.this.context).loadArrayOfObjectsInfoForId(annexeIdentifiers, new ObjectProvider.CallBack() {
                    @Override
                    public void done(ArrayList<Result> annexeResults) {
                        thematicCallBack.done(thematicResults, annexeResults);
                    }
                });
            }
        });
    }
}
