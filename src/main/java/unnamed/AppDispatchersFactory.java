package unnamed;

/**
 * Builds the graph's AppDispatchers; the graph wraps the shared INSTANCE in DoubleCheck, so one
 * AppDispatchers serves the whole app.
 */
public final class AppDispatchersFactory implements Provider<AppDispatchers> {
    @Override
    public AppDispatchers get() {
        return new AppDispatchers();
    }

    public static final class InstanceHolder {
        public static final AppDispatchersFactory INSTANCE = new AppDispatchersFactory();
    }
}
