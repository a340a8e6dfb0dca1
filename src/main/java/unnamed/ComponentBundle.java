/*
 * Immutable holder that passes one core config, builder factory, dispatcher, clock, logger and
 * analytics instance around together.
 */
package unnamed;

public final class ComponentBundle {
    public final CoreConfig coreConfig;
    public final Builders.Factory builderFactory;
    public final Dispatcher dispatcher;
    public final Clock clock;
    public final Logger logger;
    public final Analytics analytics;

    public ComponentBundle(Analytics analytics, CoreConfig coreConfig, Builders.Factory factory, Dispatcher dispatcher, Clock clock, Logger logger, Analytics analytics2) {
        // getClass acts as a null check: a null factory throws NullPointerException before any
        // field is assigned.
        factory.getClass();
        this.coreConfig = coreConfig;
        this.builderFactory = factory;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.logger = logger;
        this.analytics = analytics2;
    }
}
