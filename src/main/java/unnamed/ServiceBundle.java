/*
 * Groups the backend API with a Moshi instance; a null for either throws NullPointerException in
 * the constructor.
 */
package unnamed;

import com.squareup.moshi.Moshi;

public final class ServiceBundle {
    public final BackendApi api;
    public final Moshi json;

    public ServiceBundle(BackendApi backendApi, Moshi json) {
        backendApi.getClass();
        json.getClass();
        this.api = backendApi;
        this.json = json;
    }
}
