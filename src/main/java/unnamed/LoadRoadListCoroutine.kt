/*
 * Starts a road reload, cancelling the previous job kept on the model so only one runs. Roads are
 * loaded per car on the IO dispatcher; only when every car ends in Complete are stored roads
 * outside the combined id set deleted and the update time saved. Results are published through
 * loadState and roadsState.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RoadSyncModel.LoadState
import unnamed.RoadSyncModel.RoadsState

public class LoadRoadListCoroutine(
    private val scope: CoroutineScope,
    private val model: RoadSyncModel
) {
    public fun run() {
        model.job?.cancel()
        model.job = scope.launch {
            model.loadState.value = LoadState.LOADING
            model.roadsState.value = RoadsState.Idle
            // Reset to 0 so a failed or partial load leaves no update time.
            model.preferences.putLong("last_road_auto_update", 0)

            runCatching {
                withContext(model.dispatcher.io()) {
                    val carCache = model.carCache
                    coroutineScope { model.loadCarRoads(this) }

                    val cars = carCache.cars
                    // Any car not Complete skips cleanup, so roads are never deleted from a
                    // partial id set.
                    if (cars.values.any { it !is RoadsState.Complete }) {
                        return@withContext
                    }

                    val settings = model.settings
                    val roadIds = cars.values.filterIsInstance<RoadsState.Complete>()
                        .flatMap(RoadsState.Complete::roadIds)
                        .toHashSet()

                    val params = DatabaseHolder.Params(roadIds)
                    coroutineScope { settings.removeDeadRoads(params) }
                    model.preferences.putLong(
                        "last_road_auto_update",
                        System.currentTimeMillis()
                    )
                }
            }
                .onSuccess {
                    model.loadState.value = LoadState.COMPLETE
                    // The first car Error, if any, is reported even when the block succeeded.
                    val complete = model.carCache.cars.values
                        .filterIsInstance<RoadsState.Error>()
                        .firstOrNull()
                        ?: RoadsState.Complete()

                    model.roadsState.value = complete
                }
                .onFailure {
                    // Rethrown so a job cancelled by a later run() leaves state untouched.
                    if (it is CancellationException) throw it
                    model.loadState.value = LoadState.COMPLETE
                    model.roadsState.value = RoadsState.Error(it)
                }
        }
    }
}

/**
 * Deletes the stored roads whose ids the finished load did not return; an empty set removes all.
 */
private suspend fun DatabaseHolder.removeDeadRoads(params: DatabaseHolder.Params) {
    val dao = database.getWidgetDao()
    val deadRoads = dao.getAll().filter { it.id !in params.roadIds }
    if (deadRoads.isNotEmpty()) dao.delete(deadRoads)
}
