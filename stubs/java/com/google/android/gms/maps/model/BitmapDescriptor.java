// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps), which the
// registry does not serve: the drawable resource a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
