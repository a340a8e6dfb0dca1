/*
 * Calls block on connection and returns whatever block returns.
 */
package unnamed

internal suspend fun <R> useConnection(
    connection: iw7,
    block: suspend (x2c) -> R
): R = block(connection)
