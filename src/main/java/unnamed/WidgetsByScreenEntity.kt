package unnamed

/**
 * One row of widgets_by_screen: the widget list of a screen and space as the server's JSON
 * (column response), keyed by the (screen, space) values.
 */
data class WidgetsByScreenEntity(
    val screen: String,
    val space: String,
    val content: String,
    val timestamp: Long,
)
