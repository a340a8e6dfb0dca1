// Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps), which the
// registry does not serve: the camera position it moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
