/*
 * Configures a ready map for a MapPreview: stores it on the owner, applies the display mode and UI
 * settings, places a marker for the MapVo, centres the camera, and wires click and animation
 * listeners.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function2;

public final class MapReadyCallback implements ResultCallback6 {
    public final MapPreview owner;
    public final MapVo vo;

    public MapReadyCallback(MapPreview owner, MapVo vo) {
        this.owner = owner;
        this.vo = vo;
    }

    @Override
    public final void onResult(RemoteServiceProxy2 map) {
        MapPreview owner = this.owner;
        // The map is stored on the owner before setup, so it stays set even if a later step fails.
        owner.mapController = map;
        Function2 presenter = owner.presenter;
        AnimatorSet pulseAnimatorSet = owner.pulseAnimatorSet;
        // Any remote failure below is reported and ends setup, leaving no marker or listeners.
        try {
            map.service.setMode(1);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
            return;
        }
        MapUiSettings uiSettings = map.getCachedService();
        uiSettings.getClass();
        try {
            uiSettings.delegate.hideToolbar();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
            return;
        }
        MapUiSettings uiSettings2 = map.getCachedService();
        uiSettings2.getClass();
        try {
            uiSettings2.delegate.disableGestures();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
            return;
        }
        MapVo vo = this.vo;
        LatLng latLng = new LatLng(vo.lat, vo.lng);
        MapMode markerType = vo.markerType;
        int icon;
        // The marker type selects the icon resource; an unmatched type is reported and setup stops
        // before a marker is added.
        switch (markerType) {
            case CAMERA:
                icon = 2131231118;
                break;
            case LOCATION:
                icon = 2131231119;
                break;
            default:
                BranchErrors.noWhenBranchMatched();
                return;
        }
        MarkerSpec markerSpec = new MarkerSpec();
        markerSpec.position = latLng;
        markerSpec.icon = IconFactory.fromResource(icon);
        map.registerCallback(markerSpec);
        // The camera centres on the marker at zoom 16.
        map.setListener(CameraUpdates.newLatLngZoom(latLng, 16.0F));
        // Marker and map click listeners both receive the presenter and vo; the animation callback
        // gets the owner's pulse animator set.
        map.setSubscriber(new MarkerClickListener(presenter, vo));
        map.setHandler(new MapClickListener(presenter, vo));
        map.setObserver(new AnimatorCallback(vo, pulseAnimatorSet));
    }
}
