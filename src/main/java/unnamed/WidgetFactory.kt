package unnamed

/**
 * A feed widget that stands in for content still to be loaded from its url: create() gives the
 * loader item the feed shows in its place.
 */
interface WidgetFactory : GridWidgetItem {
    fun create(): Any
}
