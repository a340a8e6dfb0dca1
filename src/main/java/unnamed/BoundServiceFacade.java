/*
 * Thin session wrapper that forwards connect, disconnect and connection checks to one
 * ServiceConnectionHelper it creates and owns, so every call acts on that helper's state.
 */
package unnamed;

public final class BoundServiceFacade extends BaseSession {
    public final ServiceConnectionHelper helper = new ServiceConnectionHelper();

    public final void disconnect() {
        this.helper.disconnect();
    }

    public final void connect(ServiceHost<?> serviceFragment, ServiceCallback serviceCallback, StatusCallback statusCallback, FallbackCallback fallbackCallback) {
        this.helper.connect(serviceFragment, serviceCallback, statusCallback, fallbackCallback);
    }

    public final boolean isConnected() {
        return this.helper.isConnected();
    }
}
