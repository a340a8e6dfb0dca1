/*
 * Handler that takes an h7e client and an ofb callback and registers this LocationRequest under
 * the key taken from the tracker's current cf6. Inside a lock on the client's map C, it either
 * reuses the v5e stored for that key, rebinding it to the current cf6, or stores a new v5e. It
 * then sends the request through the client's jqf by e0 or by h0, chosen by whether the client
 * reports feature t7f.b.
 */
package unnamed;

import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

public final class LocationRequestConsumer implements oj9 {
    public final i0e tracker;
    public final LocationRequest request;

    public LocationRequestConsumer(i0e tracker, LocationRequest request) {
        this.tracker = tracker;
        this.request = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ofb callback = (ofb) obj2;
        h7e client = (h7e) obj;
        o30 constantKey = l0e.k;
        i0e tracker = this.tracker;
        LocationRequest request2 = this.request;

        cf6 zoneKey = tracker.a();
        cf6.a key = zoneKey.b;
        // A null key fails here, before the map is locked or touched.
        Objects.requireNonNull(key);

        boolean zzq = client.F(t7f.b);

        boa locationCallbackTransports2 = client.C;
        synchronized (locationCallbackTransports2) {
            v5e currentZone = (v5e) locationCallbackTransports2.get(key);
            v5e callbackStub;
            // Reuse only happens on the h0 path; when the feature is present, a fresh v5e always
            // replaces any stored one.
            if (currentZone != null && !zzq) {
                i0e tracker2 = (i0e) currentZone.b;
                synchronized (tracker2) {
                    cf6 zoneToTrack2 = tracker2.b;
                    // Swaps in the current cf6 only if it changed, and clears b on the one it
                    // replaces.
                    if (zoneToTrack2 != zoneKey) {
                        zoneToTrack2.b = null;
                        tracker2.b = zoneKey;
                    }
                    // The existing transport is reused, so there is no previous one to replace.
                    callbackStub = currentZone;
                    currentZone = null;
                }
            } else {
                callbackStub = new v5e(tracker);
                locationCallbackTransports2.put(key, callbackStub);
            }

            if (zzq) {
                jqf serviceApi = (jqf) client.x();
                String id = key.a();
                // currentZone is the v5e stored before this call, or null if there was none;
                // callbackStub is the newly stored one.
                serviceApi.e0(new k7e(2, currentZone == null ? null : currentZone, callbackStub, null, id), request2,
                        new k4e(null, callback));
            } else {
                jqf locationServiceApi2 = (jqf) client.x();
                o7e locationRequestOptions = new o7e(request2, null, false, false, false, false, Long.MAX_VALUE);
                r3e listenerHolder = new r3e(callback, callbackStub);
                String id = key.a();
                locationServiceApi2.h0(new t7e(1, locationRequestOptions, null, callbackStub, null, listenerHolder, id));
            }
        }
    }
}
