/*
 * Runs the given suspending block once and returns its result.
 */
package unnamed

internal suspend fun <T : Any> doWithWriteFileLock(
    block: suspend () -> T
): T = block()
