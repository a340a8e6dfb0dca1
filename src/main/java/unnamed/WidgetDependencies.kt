package unnamed

/**
 * What a screen's dynamic widget provider takes from the graph besides the screen's own property
 * sources: the event tracker, the widget sync and the dispatchers its templates are built on.
 */
class WidgetDependencies(
    val impressionTracker: EventTracker,
    val syncController: WidgetSyncModel,
    val imageMetadataFactory: DispatcherProvider,
)
