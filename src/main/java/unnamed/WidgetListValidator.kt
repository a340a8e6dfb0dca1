package unnamed

/** Checks a widget list from the backend before it replaces the cached one. */
object WidgetListValidator {

    /** A list without widgets would leave the feed blank, so it does not count as a valid one. */
    fun isValid(widgets: List<GridWidgetItem>): Boolean = widgets.isNotEmpty()
}
