/*
 * Runs block on the database through r, passing readOnly directly and again inside the
 * PerformSuspendingBlock.
 */
package unnamed

suspend fun performSuspending(
    database: hu9,
    block: Function1<*, *>,
    readOnly: Boolean,
    inTransaction: Boolean,
): Any? = database.r(readOnly, PerformSuspendingBlock(null, database, block, inTransaction, readOnly))
