package unnamed

import io.reactivex.Single

abstract class CaptureRequestFilter {
    abstract suspend fun createRequest(): List<TransportOwnerEntity>

    abstract suspend fun submitRequests(ids: List<Long>)

    abstract fun awaitCapture(transportId: Long): Single<List<TransportOwnerEntity>>

    abstract suspend fun dispatchCaptures(requests: List<TransportOwnerEntity>): List<Number>

    abstract suspend fun releaseCaptures(requests: ArrayList<TransportOwnerEntity>)

    /**
     * Dispatches all requests, then releases those without a matching active id; if every result
     * is -1, all are released.
     */
    suspend fun retainActiveRequests(requests: Array<TransportOwnerEntity>) {
        // Results of -1 are dropped; requests whose id is not among the remaining results are passed on.
        val activeIds = dispatchCaptures(requests.toList()).filter { it.toLong() != -1L }

        releaseCaptures(requests.filterNot { it.id in activeIds }.toCollection(ArrayList()))
    }
}
