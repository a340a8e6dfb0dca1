/*
 * After a one-second delay, takes a lock on c. If f is set or d is nonzero it returns without
 * doing anything. Otherwise it clears e and sets f, then invokes b after releasing the lock.
 */
package unnamed

import kotlinx.coroutines.delay

class WakeLockTimeoutJob(private val wakeLock: WakeLock) {
    suspend fun run() {
        delay(TIMEOUT_MS)
        synchronized(wakeLock.c) {
            if (wakeLock.f || wakeLock.d != 0) {
                return
            }
            wakeLock.e = null
            wakeLock.f = true
        }
        wakeLock.b.invoke()
    }

    companion object {
        private const val TIMEOUT_MS = 1000L
    }
}
