package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "structureReference" entry of Organismes. None of its values are read, so it holds none.
 */
public class StructureReference {

    public StructureReference() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public StructureReference(JSONObject json) {
    }
}
