/*
 * Holds a response string for a URL together with a timestamp.
 */
package unnamed

data class WidgetEntity(
    val url: String,
    val response: String,
    val timestamp: Long
) {
    /**
     * The no-argument constructor fills in empty strings and a zero timestamp.
     */
    constructor() : this("", "", 0)
}
