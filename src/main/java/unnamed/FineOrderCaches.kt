package unnamed

/**
 * Marks of the fine and order lists held in memory: a push about new fines or orders marks them
 * outdated (NotificationProcessor), a finished fine sync clears the marks (FineSyncModel).
 */
class FineOrderCaches {

    val fineCache = CacheMark()

    val orderCache = CacheMark()

    class CacheMark {

        @Volatile
        var isOutdated = false
            private set

        fun markAsOutdated() {
            isOutdated = true
        }

        fun clear() {
            isOutdated = false
        }
    }
}
