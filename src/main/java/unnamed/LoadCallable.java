package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Loads data from a local service for one subscription record with the given bundle of arguments.
 * The service is initialized before each load.
 */
public final class LoadCallable implements Callable {

    @Override
    public final Object call() {
        ServiceHolder serviceHolder = this.holder;
        // Initialize runs on every call, so the load never meets a service that has not been set
        // up.
        serviceHolder.service.initialize();
        ServiceImpl localService = serviceHolder.service;
        SubscriptionRecord subscriptionRecord = this.router;
        return localService.loadData(this.args, subscriptionRecord);
    }
    public final ServiceHolder holder;
    public final SubscriptionRecord router;
    public final Bundle args;

    public LoadCallable(ServiceHolder serviceHolder, SubscriptionRecord subscriptionRecord, Bundle bundle) {
        this.router = subscriptionRecord;
        this.args = bundle;
        // A null holder fails at construction, not later when call runs on whatever thread
        // executes it.
        Objects.requireNonNull(serviceHolder);
        this.holder = serviceHolder;
    }
}
