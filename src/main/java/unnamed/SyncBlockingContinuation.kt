/*
 * Private suspending extension that delegates straight to the tracker's sync.
 */
package unnamed

private suspend fun RoomInvalidationTracker.syncBlockingContinuation(): Unit = sync()
