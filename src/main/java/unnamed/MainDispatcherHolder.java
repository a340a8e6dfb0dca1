/*
 * Picks the Main dispatcher once, when the class loads. Unless the system property
 * kotlinx.coroutines.main.delay parses as true, it is DefaultDispatchers.INSTANCE. When the
 * property is true, the shared main-thread dispatcher is used if it implements MainDispatcher, and
 * the same default is used otherwise.
 */
package unnamed;

public final class MainDispatcherHolder {
    public static final MainDispatcher Main;

    static {
        int mode = DebugConfig.mode;
        String property = null;

        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable, treated as unset
        }

        MainDispatcher dispatcher;
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultDispatchers.INSTANCE;
        } else {
            SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
            MainThreadDispatcher mainDispatcher = MainDispatchers.dispatcher;
            mainDispatcher.getClass();
            dispatcher = !(mainDispatcher instanceof MainDispatcher) ? DefaultDispatchers.INSTANCE : (MainDispatcher) mainDispatcher;
        }
        Main = dispatcher;
    }
}
