/*
 * Holds the GoogleCloudMessaging permission name as a string constant, inside a nested permission
 * class.
 */
package com.aldenor.dromedessaveurs;

public final class Manifest {
    public final static class permission {
        /**
         * Permission required for GoogleCloudMessaging
         */
        public static final String C2D_MESSAGE = "com.aldenor.dromedessaveurs.permission.C2D_MESSAGE";
    }
}
