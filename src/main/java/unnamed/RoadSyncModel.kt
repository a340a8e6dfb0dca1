/*
 * Tracks the toll road sync for cars. loadCarRoads reads transports that have an STS from the
 * database and marks each one Idle in the shared carCache. It then launches one coroutine per car,
 * which fetches that car's road list, stores the roads and a sync-state row, and records Complete
 * or Error. Each step reassigns the same carCache object to roadsState. refresh checks loadState
 * and roadsState to decide whether to run LoadRoadListCoroutine in the scope provider's scope.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.network.response.RoadListResponse

class RoadSyncModel(
    private val database: Database,
    private val api: BackendApi,
    internal val preferences: Preferences,
    internal val settings: DatabaseHolder,
    internal val dispatcher: DispatcherProvider,
    private val scope: CoroutineScopeProvider,
) {
    /**
     * Starts as an empty Complete, so the first unforced refresh depends only on the hourly age
     * check.
     */
    internal val roadsState: MutableStateFlow<RoadsState> = MutableStateFlow(RoadsState.Complete())
    internal val loadState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.COMPLETE)
    /**
     * A single Cached instance is shared by every load, and its entries are overwritten per car
     * id.
     */
    internal val carCache = RoadsState.Cached()
    internal var job: Job? = null

    internal sealed class RoadsState {
        object Idle : RoadsState()
        data class Complete(val roadIds: Set<Long> = setOf()) : RoadsState()

        class Cached(val cars: HashMap<Long, RoadsState> = HashMap()) : RoadsState() {
            // Never equal to anything, so every assignment to a state flow is emitted.
            override fun equals(other: Any?): Boolean = false

            /**
             * A random hash fits an equals that is always false, but it means a Cached can never
             * be found again in a hash-based collection.
             */
            override fun hashCode(): Int = Random.nextInt()

            override fun toString(): String = "Document(car=$cars)"
        }

        data class Error(val throwable: Throwable) : RoadsState()
    }

    /** What the toll road list shows of the sync: SyncModelLoading carries a car's load failure. */
    sealed class State {
        object SyncModelReady : State()
        data class SyncModelError(val code: Int) : State()
        data class SyncModelLoading(val throwable: Throwable) : State()
    }

    internal enum class LoadState {
        COMPLETE,
        LOADING,
    }

    internal data class DocumentId(val id: Long) {
        override fun toString(): String = "Document(id=$id)"
    }

    /**
     * Only transports with a non-null sts become DocumentIds, so cars without one never get an
     * entry in carCache.
     */
    private suspend fun loadTransportDocuments(): List<DocumentId> =
        database.getOrganizationDao().refresh()
            .map(FullTransport::toTransport)
            .filter { it.sts != null }
            .map { DocumentId(it.id) }

    /**
     * Loads the toll roads of every car with an STS, each car in its own child of scope; a car's
     * entry in carCache ends Complete (with its road ids) or Error.
     */
    internal suspend fun loadCarRoads(scope: CoroutineScope) {
        val documents = loadTransportDocuments()
        // Every car is listed (Idle) before any load starts.
        documents.forEach { carCache.cars[it.id] = RoadsState.Idle }
        roadsState.value = carCache
        for (document in documents) {
            // launch does not suspend, so loadCarRoads returns once every car's load is started,
            // not once the loads finish.
            scope.launch {
                when (val response = api.getTollRoadListByCar(document.id)) {
                    is Result.Success -> {
                        saveRoads(document, response.value)
                        // Duplicate road ids collapse: roads with ids 5, 5 and 7 give {5, 7}.
                        carCache.cars[document.id] = RoadsState.Complete(response.value.roads.map { it.id }.toSet())
                    }
                    is Result.Failure -> carCache.cars[document.id] = RoadsState.Error(response.error)
                }
                roadsState.value = carCache
            }
        }
    }

    /**
     * Roads are inserted before the TRANSPORT/ROADS sync state is marked loaded with the current
     * time. If either step throws, the car's entry stays Idle.
     */
    private suspend fun saveRoads(
        documentId: DocumentId,
        response: RoadListResponse,
    ) {
        database.getWidgetDao().insertAll(
            *response.roads
                .map { road ->
                    RoadEntity(
                        road.id, road.amount, road.amountToPay, road.ordinanceNumber, road.tollPassDateTime,
                        road.tollPassShortDescription, road.location, road.status.value, road.statementDateTime,
                        road.fileUrl, road.progress, road.paidAnotherWhere, road.stsId, road.createdTime,
                        road.timeToPaid, road.closedByUser, road.closedByUserDateTime,
                    )
                }
                .toTypedArray(),
        )
        database.getTaxesDao().saveState(
            DocumentSyncStateEntity(
                documentId = documentId.id,
                documentType = DocumentSyncStateEntity.DocumentType.TRANSPORT,
                dataType = DocumentSyncStateEntity.DataType.ROADS,
                isLoaded = true,
                loadedAt = System.currentTimeMillis(),
            ),
        )
    }

    fun refresh(force: Boolean) {
        scope.scope.launch {
            when (loadState.value) {
                // While a load is running, only a forced refresh starts another one.
                LoadState.LOADING -> if (force) LoadRoadListCoroutine(this, this@RoadSyncModel).run()
                // Unless forced, reload after an error or when the last auto update is older than an hour.
                LoadState.COMPLETE -> if (
                    force || roadsState.value.let { state ->
                        (System.currentTimeMillis() > preferences.readLong("last_road_auto_update") + 60 * 60 * 1000 &&
                            state is RoadsState.Complete) || state is RoadsState.Error
                    }
                ) {
                    // If last_road_auto_update is 1,000,000 ms, the threshold is 4,600,000, so at
                    // 5,000,000 a Complete state reloads. A Cached state, which loadCarRoads
                    // leaves behind, reloads only when forced.
                    LoadRoadListCoroutine(this, this@RoadSyncModel).run()
                }
            }
        }
    }
}
