/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a nested string constant.
 */
package com.valritor.gre.application;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valritor.gre.application.permission.C2D_MESSAGE";
    }
}
