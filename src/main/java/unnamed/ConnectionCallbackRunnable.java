/*
 * Delivers a connection result for one API client. It looks up the client's zone state by key and
 * does nothing if that entry is gone. A failed result is reported to the zone state. A successful
 * one marks the coordinator started and asks the client for its remote service: with the pending
 * account accessor when sign-in is needed, and without one otherwise.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbackRunnable implements Runnable {

    public final ConnectionResult result;
    public final DataSetObserverCoordinator coordinator;

    @Override // java.lang.Runnable
    public final void run() {
        DataSetObserverCoordinator dsc = this.coordinator;
        GoogleApiManager manager = dsc.host;
        ApiDefinition.Client client = dsc.callbacks;
        ZoneState zoneState = (ZoneState) manager.apiMap.get(dsc.key);
        if (zoneState != null) {
            ConnectionResult connectionResult = this.result;
            if (!connectionResult.isSuccess()) {
                zoneState.onConnectionFailed(connectionResult, null);
                return;
            }
            dsc.started = true;
            if (client.requiresSignIn()) {
                if (dsc.started) {
                    AccountAccessor accountAccessor = dsc.pending;
                    // If sign-in is required but no pending accessor is set, no service is
                    // requested here.
                    if (accountAccessor != null) {
                        client.getRemoteService(accountAccessor, dsc.keys);
                        return;
                    }
                    return;
                }
                return;
            }
            // On a SecurityException from the broker, the error is logged, the client is
            // disconnected and the zone state receives a new failed ConnectionResult.
            try {
                client.getRemoteService(null, client.getScopes());
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                client.disconnect("Failed to get service from broker.");
                zoneState.onConnectionFailed(new ConnectionResult(10, null, null), null);
            }
        }
    }

    public ConnectionCallbackRunnable(DataSetObserverCoordinator dataSetObserverCoordinator, ConnectionResult connectionResult) {
        this.result = connectionResult;
        this.coordinator = dataSetObserverCoordinator;
    }
}
