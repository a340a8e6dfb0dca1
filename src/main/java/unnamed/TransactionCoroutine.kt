package unnamed

import androidx.room.RoomDatabase

/**
 * Runs [block] with the raw connection of a transactor, inside a transaction
 * when [useTransaction] is set. Around a non-deferred transaction that is not
 * nested in another one, the invalidation tracker is synced before and
 * refreshed after.
 */
internal class TransactionCoroutine<R>(
    private val database: RoomDatabase,
    private val block: (rx9) -> R,
    private val useTransaction: Boolean,
    private val deferred: Boolean
) {

    suspend fun run(transactor: x2c): Any? {
        // Without a transaction the block runs directly, and the tracker is neither synced nor
        // refreshed.
        if (!useTransaction) {
            return block.invoke((transactor as lb9).d())
        }
        val mutatePriority =
            if (deferred) x2c.a.DEFERRED else x2c.a.IMMEDIATE
        // The same condition is checked again after the block, pairing this sync with the refresh
        // below.
        if (!deferred && !transactor.a()) {
            database.g().a()
        }
        val result =
            transactor.b(mutatePriority) {
                block.invoke((this as lb9).d())
            }
        if (!deferred && !transactor.a()) {
            val tracker = database.g()
            tracker.b.e(tracker.e, tracker.f)
        }
        return result
    }
}
