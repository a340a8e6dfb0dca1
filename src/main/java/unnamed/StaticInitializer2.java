/*
 * Loading this class subscribes a new StoreObserver to StateStore's registry, wrapped in an
 * adapter and paired with the executor from DispatchersHolder.
 */
package unnamed;

public final class StaticInitializer2 {
    public static volatile ConfigOwner instance;

    static {
        StateStore store = StateStore.INSTANCE;
        DirectExecutor2 executor = DispatchersHolder.getExecutor();
        StoreObserver observer = new StoreObserver();
        store.registry.subscribe(executor, new StateStore.ObserverConsumerAdapter<>(observer));
    }
}
