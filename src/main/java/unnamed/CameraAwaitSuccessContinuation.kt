/*
 * Suspends until deferred.await() returns, discarding its result.
 */
package unnamed

internal suspend fun awaitSuccess(deferred: DeferredValue): Unit {
  deferred.await()
}
