/*
 * Wraps a suspending block so it can run as the body of a Room transaction, returning whatever the
 * block returns.
 */
package unnamed

import androidx.room.TransactionScope

public class InnerPerformCoroutine<R>(
    private val block: suspend () -> R
) {
    public suspend operator fun invoke(scope: TransactionScope<R>): R {
        return block.invoke()
    }
}
