/*
 * Callable that prepares the held service, passes its key-value store through
 * ServiceImpl.requireService and returns the store's result for the stored name; a null holder is
 * rejected at construction.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ServiceCall implements Callable {
    public final ServiceHolder holder;
    public final String name;

    public ServiceCall(ServiceHolder serviceHolder, String str) {
        this.name = str;
        this.holder = (ServiceHolder) Objects.requireNonNull(serviceHolder);
    }

    @Override
    public final Object call() {
        ServiceHolder holder = this.holder;
        holder.service.prepare();
        KeyValueStore reply = holder.service.store;
        ServiceImpl.requireService(reply);
        return reply.query(this.name);
    }
}
