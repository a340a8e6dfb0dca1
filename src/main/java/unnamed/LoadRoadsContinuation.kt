/*
 * Loads each car's toll-road list concurrently, at most five requests at once, and republishes the
 * shared carCache through roadsState as states change. loadRoads marks every car ready, publishes
 * the cache and starts one async task per car. Each task runs loadPage under the shared semaphore:
 * it fetches the list, then either RoadListContinuation saves the roads and stores a loaded state,
 * or an error state is stored. All tasks write into the one cache map.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import ru.syredex.android.common.network.response.RoadListResponse
import unnamed.RoadSyncModel.DocumentId
import unnamed.RoadSyncModel.State.SyncModelError
import unnamed.RoadSyncModel.State.SyncModelLoaded
import unnamed.RoadSyncModel.State.SyncModelReady

class LoadRoadsContinuation(private val model: RoadSyncModel) {
    suspend fun CoroutineScope.loadRoads(): List<Unit> {
        val cache = model.carCache
        val cars = model.loadTransportDocuments()
        // At most five cars are loaded at the same time
        val semaphore = Semaphore(5)
        // Cars are marked ready before any task starts, so the first published cache already lists
        // every car.
        for (car in cars) {
            cache.cars[car.id] = SyncModelReady
        }
        model.roadsState.value = cache
        val deferreds = ArrayList<Deferred<Unit>>(cars.size)
        for (car in cars) {
            // Each task builds its own RoadPageContinuation, but all of them share one semaphore,
            // so the five-at-once limit covers every task.
            val task = async { RoadPageContinuation(semaphore).run { loadPage(car) } }
            deferreds.add(task)
        }
        return deferreds.awaitAll()
    }

    private inner class RoadPageContinuation(private val semaphore: Semaphore) {
        suspend fun loadPage(car: DocumentId) {
            // The permit is acquired before the try, so the finally releases only a permit that is
            // actually held, even when the request or the saving throws.
            semaphore.acquire()
            try {
                val response = model.netics.getTollRoadListByCar(car.id)
                val mapped = response.mapSuspend { roadList ->
                    RoadListContinuation().collect(car, roadList)
                }
                when (mapped) {
                    is Result.Success -> {
                        // collect has already stored the loaded state, so only republishing is
                        // needed here.
                        model.roadsState.value = model.carCache
                    }
                    is Result.Failure -> {
                        model.carCache.cars[car.id] = SyncModelError(mapped.error)
                        model.roadsState.value = model.carCache
                    }
                }
            } finally {
                semaphore.release()
            }
        }
    }

    private inner class RoadListContinuation {
        suspend fun collect(car: DocumentId, response: RoadListResponse) {
            val ids = ArrayList<Long>()
            for (road in response.roads) {
                FineMapper.addId(road.id, ids)
            }
            // Repeated road ids collapse here, so ids 3, 3, 5 become {3, 5}.
            val uniqueIds = ids.toSet()
            model.saveRoads(car, response)
            model.carCache.cars[car.id] = SyncModelLoaded(uniqueIds)
        }
    }
}
