package unnamed

import ru.syredex.android.common.entities.Road
import java.util.concurrent.ConcurrentHashMap

/**
 * One toll road debt by id: from the backend, or as last loaded. The fines' move-to-paid flow
 * reloads a road here after closing it.
 */
class GetTollRoadByIdUseCase(private val api: BackendApi) {

    enum class Source { CACHE, NETWORK }

    /** Loads the road from the backend and keeps it for [loadCache]. */
    suspend fun loadNetwork(id: Long): Result2<Road> = when (val result = api.getTollRoad(id)) {
        is Result.Success -> Result2.Success(result.value.road.also { loaded[id] = it })
        is Result.Failure -> Result2.Failure(result.error)
    }

    /**
     * The details screen's form: a road this use case loaded before, as not loaded (the screen shows its header and
     * loads it again), else UnexpectedStateException.
     */
    fun getCached(id: Long): LoadResult<RoadPaymentStatus> =
        loaded[id]?.let { LoadResult.Success(RoadPaymentStatus(it, isLoaded = false)) } ?: LoadResult.Failure(UnexpectedStateException("toll road $id not loaded"))

    /** The details screen's form of [loadNetwork]. */
    suspend fun getRemote(id: Long): LoadResult<RoadPaymentStatus> = when (val result = loadNetwork(id)) {
        is Result2.Success -> LoadResult.Success(RoadPaymentStatus(result.value))
        is Result2.Failure -> LoadResult.Failure(result.error)
    }

    /** A road with what its screen's header shows: its ordinance (title) and place (subtitle). */
    class RoadPaymentStatus(val road: Road, val isLoaded: Boolean = true) {
        val charge: Charge = Charge(road.ordinanceNumber, road.location)
    }

    class Charge(val titleText: String?, val subtitleText: String?)

    /** The road as last loaded; one never loaded is loaded from the backend. */
    suspend fun loadCache(id: Long): Result2<Road> =
        loaded[id]?.let { Result2.Success(it) } ?: loadNetwork(id)

    /** Roads as last loaded by this use case, by id. */
    private val loaded = ConcurrentHashMap<Long, Road>()
}
