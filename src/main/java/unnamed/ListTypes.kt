package unnamed

/** The lists RoadCacheRefresher keeps in the document cache, each under its own key. */
enum class ListTypes(val key: String) {
    WIDGET_LIST("widgetList")
}
