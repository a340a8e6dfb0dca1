/*
 * Describes the sync as either Idle or InProgress. InProgress carries the latest NavigationEvent
 * and a direction and is compared by value, so equal fields give equal, same-hash instances.
 */
package unnamed

sealed class SyncState {
    object Idle : SyncState() {
        override fun toString(): String = "Idle()"
    }

    class InProgress(
        val latestEvent: NavigationEvent,
        val direction: Int
    ) : SyncState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass means a subclass instance never equals an InProgress.
            if (other == null || javaClass != other.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        override fun hashCode(): Int {
            var result = direction
            result = 31 * result + latestEvent.hashCode()
            return result
        }

        override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }
}
