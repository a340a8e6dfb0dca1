// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps), which the
// registry does not serve.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
