package unnamed

/**
 * Coroutine job body started by the processing queue's processIn.
 */
class ProcessingQueueProcessInJob constructor(private val queue: et8<Any>) {
    /**
     * The job only hands the queue to et8.a and adds no work of its own.
     */
    suspend fun run() {
        et8.a(queue)
    }
}
