package unnamed;

/**
 * Data lookups whose results come back as plain Object.
 */
public interface AsyncDataSource {
    Object fetchItem(WidgetEntity2 widgetEntity2, sa2 continuation);

    Object fetchState(WidgetSyncClearCache widgetSyncClearCache);

    Object fetchByKey(String str, sa2 continuation);

    Object fetchStatus(WidgetDbUpdateJob workerParameters);
}
