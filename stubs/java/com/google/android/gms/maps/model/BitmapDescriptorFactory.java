// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps), which
// the registry does not serve.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
