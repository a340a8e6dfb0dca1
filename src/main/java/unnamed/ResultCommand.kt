/*
 * Pairs a string key with optional untyped data as a Marker3 command.
 */
package unnamed

data class ResultCommand(
    val key: String,
    val data: Any?
) : Marker3
