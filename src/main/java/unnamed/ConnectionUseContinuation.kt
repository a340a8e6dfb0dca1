/*
 * Runs block with connectionRef.a and returns whatever it returns.
 */
package unnamed

internal suspend fun useConnection(
  connectionRef: ff9<PoolConnection>,
  block: suspend (ConnectionScope) -> Any?,
): Any? {
  return block.invoke(connectionRef.a)
}
