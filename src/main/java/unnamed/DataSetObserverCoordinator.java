/*
 * Receives connection status callbacks for one API key and re-posts them onto the client manager's
 * handler. It later forwards them to the zone state registered for that key. pending, keys and
 * started begin empty and false.
 */
package unnamed;

import java.util.Set;

public final class DataSetObserverCoordinator implements ConnectionClient.StatusCallback {
    public final ClientManager host;
    public PendingRequest pending;
    public Set keys;
    public boolean started;
    public final ServiceApi.Client callbacks;
    public final ApiKey key;

    public DataSetObserverCoordinator(ClientManager clientManager, ServiceApi.Client client, ApiKey apiKey) {
        this.host = clientManager;
        this.pending = null;
        this.keys = null;
        this.started = false;
        this.callbacks = client;
        this.key = apiKey;
    }

    @Override
    public final void onStatus(ConnectionStatus connectionStatus) {
        // The status is posted rather than handled directly, so that dispatch runs on the
        // handler's thread.
        this.host.handler.post(new PostStatusRunnable(this, connectionStatus));
    }

    public final void dispatchUpdate(ConnectionStatus connectionStatus) {
        ZoneState zoneState = (ZoneState) this.host.apiMap.get(this.key);
        // When no zone state is mapped to the key, the status is dropped.
        if (zoneState != null) {
            zoneState.handleStatus(connectionStatus);
        }
    }
}
