/* Stand-in for the map vendor's 3D map (com.amap.api:3dmap): the user's consent to its privacy terms (see MapView). */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    static boolean privacyShown;
    static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = privacyShown && agreed;
    }
}
