package unnamed

/**
 * A screen's remote config, as GrowthBookScreenConfigExtractor reads it for one screen: the
 * config classes of the screens implement it.
 */
interface DynamicWidgetProvider
