// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which the registry
// does not serve. No map is drawn: it keeps the markers added and where the camera was moved.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** Where the last moveCamera put the camera; null before any. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The markers added so far (a stand-in accessor; the SDK gives none). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
