/*
 * Gives subclasses one close call that shuts every closeable held in a shared registry, keyed and
 * unkeyed, then runs the onClose hook.
 */
package unnamed

abstract class ScopedResources {
    val closeables: CloseableRegistry = CloseableRegistry()

    /**
     * Разрушает ресурсы.
     */
    fun close() {
        val registry = closeables
        // isClosed is set before taking the lock, so repeated calls skip the closing loops, yet
        // onClose still runs on each call.
        if (!registry.isClosed) {
            registry.isClosed = true
            synchronized(registry.lock) {
                for (closeable in registry.keyedCloseables.values) {
                    CloseableRegistry.closeSafely(closeable)
                }
                for (closeable in registry.closeableSet) {
                    CloseableRegistry.closeSafely(closeable)
                }
                registry.closeableSet.clear()
            }
        }
        onClose()
    }

    /**
     * Вызывается при уничтожении ресурса.
     */
    open fun onClose() = Unit
}
