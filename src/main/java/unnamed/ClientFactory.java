/*
 * Builds the ServiceClient for this API from the context, looper, settings and both callbacks; the
 * options object is only cast to NoOptions.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ServiceApi.ClientBuilder {
    @Override // unnamed.ServiceApi.ClientBuilder
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig clientSettings, Object obj, ConnectionCallback connectionCallback, ConnectionCallback failedListener) {
        // Any options object that is not NoOptions fails here with ClassCastException, before a
        // client is built.
        ServiceApi.ApiOptions.NoOptions options = (ServiceApi.ApiOptions.NoOptions) obj;
        return new ServiceClient(context, looper, clientSettings, connectionCallback, failedListener);
    }
}
