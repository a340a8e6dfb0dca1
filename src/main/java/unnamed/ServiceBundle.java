package unnamed;

public final class ServiceBundle {
    public final BackendApi api;
    public final s27 json;

    public ServiceBundle(BackendApi backendApi, s27 json) {
        // Both getClass() calls reject null with NullPointerException before any field is
        // assigned.
        backendApi.getClass();
        json.getClass();
        this.api = backendApi;
        this.json = json;
    }
}
