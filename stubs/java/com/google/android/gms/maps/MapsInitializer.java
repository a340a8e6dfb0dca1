// Stand-in for the Google Maps SDK's MapsInitializer (com.google.android.gms:play-services-maps),
// which the registry does not serve. There is no map renderer behind it to prepare.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Answers SERVICE_MISSING: no maps service stands behind this stand-in. */
    public static synchronized int initialize(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
