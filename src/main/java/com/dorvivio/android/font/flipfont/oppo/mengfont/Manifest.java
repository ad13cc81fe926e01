/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.dorvivio.android.font.flipfont.oppo.mengfont;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.dorvivio.android.font.flipfont.oppo.mengfont.permission.C2D_MESSAGE";
    }
}
