package unnamed

/**
 * The graph's app event bus (AppEventBusFactory, no dependencies). TaxSyncModel holds it; nothing
 * posts to it or reads from it.
 */
class AppEventBus
