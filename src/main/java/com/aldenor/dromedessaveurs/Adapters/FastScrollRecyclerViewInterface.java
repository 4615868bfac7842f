package com.aldenor.dromedessaveurs.Adapters;

import java.util.HashMap;

/**
 * interface which will display a header on the scroll bar reset list
 */

public interface FastScrollRecyclerViewInterface {
    /**
     * Returns the map used to label the fast scroll bar; the implementing adapter supplies
     * whatever map it was built with.
     */
    HashMap<String, Integer> getMapIndex();
}
