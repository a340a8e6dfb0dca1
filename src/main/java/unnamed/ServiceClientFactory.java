/*
 * Client builder that ignores the options and builds a ServiceClient from the context, looper,
 * settings and both zone states, along with a fixed 300.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ServiceApi.ClientBuilder<ServiceClient, ServiceApi.Options.NoOptions> {
    @Override
    public ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ZoneState zoneState, ZoneState otherZoneState) {
        ServiceApi.Options.NoOptions options = (ServiceApi.Options.NoOptions) apiOptions;
        return new ServiceClient(context, looper, 300, clientSettings, zoneState, otherZoneState);
    }
}
