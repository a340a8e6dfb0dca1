/*
 * Service client whose shared API descriptor is built once at class load, named
 * CloudMessaging.API, from a builder and a new key. The constructor only forwards to
 * ServiceClient.
 */
package unnamed;

import android.content.Context;

public final class CloudMessagingClient extends ServiceClient {
    public static final ServiceApi API;

    static {
        ServiceApi.Key key = new ServiceApi.Key();
        CloudMessagingClientBuilder builder = new CloudMessagingClientBuilder();
        API = new ServiceApi("CloudMessaging.API", builder, key);
    }

    public CloudMessagingClient(Context context, ServiceApi serviceApi, ServiceApi.Options options, ServiceClient.Settings settings) {
        super(context, serviceApi, options, settings);
    }
}
