/*
 * Runs a suspend block through useConnection, wrapped in a TransactionBlockRunner, and returns its
 * result.
 */
package unnamed

suspend fun transactionSuspendRunner(database: AppDatabase, block: suspend () -> Unit): Any? {
    return database.useConnection(false, TransactionBlockRunner(null, database, block))
}
