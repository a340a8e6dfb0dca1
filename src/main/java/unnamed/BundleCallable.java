/*
 * Packages one request and its Bundle extras so the owner's service can handle them later, for
 * example on a worker thread. call() first prepares the service, then returns whatever handle
 * produces.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final Bundle extras;
    public final SubscriptionRecord request;

    public final ServiceHolder3 owner;

    public BundleCallable(ServiceHolder3 serviceHolder, SubscriptionRecord subscriptionRecord, Bundle bundle) {
        this.request = subscriptionRecord;
        this.extras = bundle;
        // A null owner fails here at construction, not later inside call().
        Objects.requireNonNull(serviceHolder);
        this.owner = serviceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ServiceHolder3 serviceHolder3 = this.owner;
        serviceHolder3.service.prepare();
        return serviceHolder3.service.handle(this.extras, this.request);
    }
}
