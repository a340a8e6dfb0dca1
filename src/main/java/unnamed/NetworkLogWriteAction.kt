/*
 * When invoked, stamps the message with the current time in whole seconds and inserts it through
 * the writer's network-log DAO.
 */
package unnamed

class NetworkLogWriteAction(
    val logWriter: NetworkLogWriter,
    val message: String,
) {
    suspend operator fun invoke() {
        // Timestamp in seconds.
        val log = NetworkLogEntity(
            timestamp = System.currentTimeMillis() / 1000,
            message = message,
        )
        logWriter.database.networkLogDao().insert(log)
    }
}
