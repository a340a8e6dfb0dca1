/*
 * Turns a vehicle id into the backend's restore completable, wrapped by
 * AppUtils.subscribeIoObserveMain; a null API fails at construction and a null id fails at call
 * time.
 */
package unnamed;

public final class RestoreOsagoVehicleSession extends BaseSession {
    public final BackendApi backendApi;

    public RestoreOsagoVehicleSession(BackendApi backendApi) {
        backendApi.getClass();
        this.backendApi = backendApi;
    }

    @Override
    public final CompletableResult wrapValue(Object value) {
        String id = (String) value;
        id.getClass();
        return AppUtils.subscribeIoObserveMain(this.backendApi.restoreOsagoVehicleCompletable(id));
    }
}
