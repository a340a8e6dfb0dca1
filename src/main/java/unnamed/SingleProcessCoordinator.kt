/*
 * Coordinates work with a coroutine mutex, a counter and a notification flow exposed as
 * updateNotifications. withLock waits for the lock, while tryLock never waits.
 */
package unnamed

class SingleProcessCoordinator(
    name: String
) : ProcessCoordinator {
    private val mutex = CoroutineMutex()
    private val counter = AtomicCounter()
    private val notifications = FlowBuilder<Unit> { }

    override val updateNotifications: DataFlow<Unit>
        get() = notifications

    override suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            // The finally block releases the lock even when the action throws, so a failure does
            // not leave later callers blocked.
            mutex.unlock(null)
        }
    }

    // The action runs whether or not the lock was acquired; it is released only if it was.
    override suspend fun <T> tryLock(action: suspend (Boolean) -> T): T {
        val isLocked = mutex.tryLock()
        return try {
            action(isLocked)
        } finally {
            if (isLocked) mutex.unlock(null)
        }
    }

    /**
     * The counter is updated outside the mutex, so counting never waits on a held lock.
     */
    override suspend fun incrementCount(): Int = counter.value.incrementAndGet()

    override suspend fun getCount(): Int = counter.value.get()
}
