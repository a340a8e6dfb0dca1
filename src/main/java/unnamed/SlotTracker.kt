/*
 * Holds shared state: two volatile flags, two locks, and per-slot counts and flags arrays whose
 * length is the constructor's size.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

class SlotTracker(size: Int) {
    @Volatile
    var dirty = false

    @Volatile
    var closed = false

    enum class Operation {
        NO_OP, ADD, REMOVE
    }

    val lock = ReentrantLock()

    val counts = LongArray(size)

    val flags = BooleanArray(size)

    val secondaryLock = ReentrantLock()
}
