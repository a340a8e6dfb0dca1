// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), which the registry
// does not serve: a marker added to the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
