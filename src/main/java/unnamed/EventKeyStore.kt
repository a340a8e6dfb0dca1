package unnamed

import java.util.Collections

/**
 * The keys of the events EventTracker.trackSynchronousEvent has sent (the graph keeps one, under
 * the name TimeSource): trySendEvent answers whether the key went out already, retryEvent records
 * it, so each such event goes out once per run.
 */
class EventKeyStore {
    private val sentKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun trySendEvent(key: String): Boolean = key in sentKeys

    fun retryEvent(key: String) {
        sentKeys.add(key)
    }
}
