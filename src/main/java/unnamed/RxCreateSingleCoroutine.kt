/*
 * When invoked, this suspend block passes the database and callable to mh2.e, with true and
 * inTransaction as the last arguments, and throws bc3 if that call returns null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RxCreateSingleCoroutine(
    private val database: hu9,
    private val inTransaction: Boolean,
    private val callable: (rx9) -> Any?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return mh2.e(database, callable, true, inTransaction)
            ?: throw bc3("Query returned empty result set.")
    }
}
