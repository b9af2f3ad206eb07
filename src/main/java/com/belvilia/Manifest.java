package com.belvilia;

/**
 * Permissions.
 */
public final class Manifest {

    /**
     * Permissions for this application.
     */
    public static final class permission {

        /**
         * com.belvilia.permission.C2D_MESSAGE.
         */
        public static final String C2D_MESSAGE = "com.belvilia.permission.C2D_MESSAGE";
    }
}
