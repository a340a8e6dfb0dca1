/*
 * Runs the given suspending block once, directly in the caller's coroutine.
 */
package unnamed

suspend fun doOnFinishSuspend(block: suspend () -> Unit) {
    block()
}
