/*
 * Supplies the service-connection base class with the location manager's start action, interface
 * descriptor, minimum version and API features. A bound binder becomes an in-process
 * implementation when one exists, or a LocationServiceProxy otherwise. requirePlayServices empties
 * three caches, each under its own lock. hasRequiredFeature checks a required feature against the
 * features reported as available, matching by name and comparing versions.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client bound to the Google location manager service.
 */
public final class LocationServiceClient extends ServiceClientBase {
    /**
     * These three caches are cleared together in requirePlayServices, each while synchronized on
     * itself.
     */
    public final ArrayMapStore geofenceCache = new ArrayMapStore<>();
    public final ArrayMapStore pendingIntentCache = new ArrayMapStore<>();
    public final ArrayMapStore activityCache = new ArrayMapStore<>();

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) return null;

        // queryLocalInterface returns an implementation only when the binder lives in this
        // process; otherwise calls go through a proxy wrapping the binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        String descriptor = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

        if (localInterface instanceof LocationManagerInterface) {
            return (LocationManagerInterface) localInterface;
        } else {
            return new LocationServiceProxy(binder, descriptor);
        }
    }

    @Override
    public final void requirePlayServices() {
        System.currentTimeMillis();
        synchronized (this.geofenceCache) {
            this.geofenceCache.clear();
        }

        synchronized (this.pendingIntentCache) {
            this.pendingIntentCache.clear();
        }

        synchronized (this.activityCache) {
            this.activityCache.clear();
        }
    }

    @Override
    public final boolean isExternal() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final AppVersion[] getApiFeatures() {
        return LocationFeatures.FEATURES;
    }

    public final boolean hasRequiredFeature(AppVersion requiredFeature) {
        AppVersion[] localFeatures = this.getAvailableFeatures();
        // When no features are reported as available, every requirement fails.
        if (localFeatures == null) {
            return false;
        } else {
            AppVersion matchedFeature = null;

            // The first feature with the same name is used. Example: a required version of 3
            // passes against 5, fails against 2, and fails when the name is absent.
            for (AppVersion localFeature : localFeatures) {
                if (requiredFeature.name.equals(localFeature.name)) {
                    matchedFeature = localFeature;
                    break;
                }
            }

            if (matchedFeature == null) return false;
            return matchedFeature.getVersion() >= requiredFeature.getVersion();
        }
    }

    public LocationServiceClient(Context context, Looper looper, ClientSettings clientSettings, ZoneState connectedCallbacks, ZoneState connectionFailedCallbacks) {
        super(context, looper, 23, clientSettings, connectedCallbacks, connectionFailedCallbacks);
        new ArrayMapStore<>();
    }
}
