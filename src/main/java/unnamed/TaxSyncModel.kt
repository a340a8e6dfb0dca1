/*
 * Loads tax data from a backend into the local database and publishes each sync's outcome as a
 * SyncState on a replaying shared flow. refresh and refreshCache start a sync through restartSync,
 * which cancels any earlier job, resets the timings, waits for taxUpdater, loads the profile and
 * then calls updateAllTaxes. updateAllTaxes picks the preload data (empty, given or fetched), then
 * refreshes the tax list through fetchAllTaxes and the united taxes through updateDocumentCount.
 * The syncing flag and syncJob are shared between refreshCache and restartSync, and the timings
 * are reset when a sync starts and reported when it ends.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.network.response.PreloadResponse
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.taxes.entities.TaxDetail

// Coordinates loading and refreshing tax data and publishes the sync state.
class TaxSyncModel(
    context: Context,
    private val scope: TaxLoader,
    private val paymentTypes: PaymentTypesModel,
    internal val database: Database,
    private val taxRepository: BackendApi,
    private val preferences: Preferences,
    private val settings: ContextOffersRepository,
    private val network: WidgetRepository,
    private val analytics: AppEventBus,
    private val syncScheduler: ProfileRepository2,
    private val cacheClock: RoadCacheRefresher,
    private val sessionStore: ErrorReporter,
    private val taxUpdater: Preloader,
    taxStorage: TaxStorage,
    tracker: EventTracker,
    private val authGateway: DispatcherProvider,
    private val dispatchers: CoroutineScopeProvider
) {

    /**
     * Set to true before a sync job is launched and set back to false when that job finishes;
     * refreshCache starts no new sync while it is true. It is volatile so that coroutines running
     * on other threads see the latest value.
     */
    @Volatile
    private var syncing = false

    /**
     * With replay 2, a late collector still receives the last two states, for example Loading
     * followed by Done. The Loading emitted here is what the first collector sees before any sync
     * has finished.
     */
    private val stateFlow = MutableSharedFlow<SyncState>(replay = 2, extraBufferCapacity = 4).apply {
        tryEmit(SyncState.Loading)
    }

    /**
     * Holds a reference to the function rather than a stored value, so every call reads the
     * current document count.
     */
    private val documentCountFn: suspend () -> Int = taxStorage::getDocumentCount

    // Tax list writes run one at a time on this context.
    internal val lazyHelper: Lazy<CoroutineContext> = lazy { authGateway.io().limitedParallelism(1) }

    private val timings = SyncTimings(context, tracker, analytics)

    // Current sync; starting a new one cancels it.
    private var syncJob: Job? = null

    /**
     * Sets the stored last-update time to 0 on the injected scope and returns without waiting for
     * the write.
     */
    fun markCacheAsOutdatedAsync() {
        dispatchers.scope.launch {
            preferences.writeLong(LAST_UPDATE_FIELD, 0)
        }
    }

    /**
     * Returns the read-only flow straight away, whatever the mode. NO_REFRESH only hands back the
     * replayed states. OUTDATED passes forced=false, so getPreload is asked for "tax" instead of
     * "tax_force".
     */
    fun refresh(refreshMode: RefreshMode): SharedFlow<SyncState> {
        when (refreshMode) {
            RefreshMode.NO_REFRESH -> Unit
            RefreshMode.OUTDATED -> refreshCache(forced = false)
            RefreshMode.FORCED -> refreshCache()
        }
        return stateFlow.asSharedFlow()
    }

    /**
     * The syncing check runs inside the launched coroutine, so the caller is not told whether a
     * sync actually started.
     */
    fun refreshCache(forced: Boolean = true) {
        dispatchers.scope.launch {
            if (!syncing) {
                restartSync(forced)
            }
        }
    }

    private suspend fun waitForTaxUpdate() {
        taxUpdater.run()
    }

    /**
     * If documents exist, the full tax list is fetched. A count of 0 clears the stored taxes
     * instead and returns Success(Unit) without any request.
     */
    private suspend fun updateTaxesWithCache(
        documentCount: Int
    ) =
        if (documentCount != 0) {
            fetchAllTaxes().flatMapSuspend { Result.Success(Unit) }
        } else {
            database.getRoadDao().clearTaxes()
            Result.Success(Unit)
        }

    suspend fun updateAllTaxes(
        onLoaded: ((PreloadResponse) -> Unit)?,
        updateDocuments: Boolean,
        data: PreloadResponse?,
        forced: Boolean
    ): Result<Exception, PreloadResponse> {
        val documentCount = documentCountFn()
        val payments: Result<Exception, Pair<PreloadResponse, Int>> =
            if (documentCount <= 0) {
                database.getRoadDao().clearTaxes()
                database.getOsagoDao().deleteAll()
                Result.Success(PreloadResponse() to documentCount)
            } else if (data != null) {
                Result.Success(data to documentCount)
            } else {
                val loaded = when (
                    val result = taxRepository.getPreload(
                        if (forced) {
                            "tax_force"
                        } else {
                            "tax"
                        }
                    )
                ) {
                    is Result.Failure -> Result.Failure(result.error)
                    is Result.Success -> {
                        // onLoaded is called only for a freshly fetched response, never for
                        // passed-in or empty data.
                        onLoaded?.invoke(result.value)
                        Result.Success(result.value)
                    }
                }
                when (loaded) {
                    is Result.Failure -> Result.Failure(loaded.error)
                    is Result.Success -> Result.Success(loaded.value to documentCount)
                }
            }
        // The tax tables are refreshed only when taxeslist is set. A failure in that chain
        // replaces the result, while success returns the original preload value.
        return payments.flatMapSuspend { (value, count) ->
            val documents = if (!value.taxeslist) {
                Result.Success(value)
            } else {
                val updated = updateTaxesWithCache(documentCount = count).flatMapSuspend {
                    updateDocumentCount()
                }
                when (updated) {
                    is Result.Failure -> Result.Failure(updated.error)
                    is Result.Success -> Result.Success(value)
                }
            }
            // This update is launched separately and not awaited, so its outcome does not affect
            // the returned Result.
            if (!value.emptyData && updateDocuments) {
                dispatchers.scope.launch {
                    updateDocumentCount()
                }
            }
            documents
        }
    }

    private fun restartSync(forced: Boolean) {
        syncing = true
        // Clears the fields left over from the previous run, so a step that does not finish this
        // time is not reported with an old value.
        timings.let {
            it.startedAt = SystemClock.elapsedRealtime()
            it.taxesLoadedAt = null
            it.documentsLoadedAt = null
            it.finishedAt = null
            it.cacheUsed = null
            it.documentsUpdated = null
        }
        timings.tracker.trackEventById(R.string.taxes_load_event)
        // Cancels the previous sync so that only the newest one writes state and timings.
        syncJob?.cancel()
        syncJob = dispatchers.scope.launch {
            val result = try {
                waitForTaxUpdate()
                // The profile first, so its documents (one added on another device too) are the ones the taxes are synced for.
                when (val profile = syncScheduler.load(ProfileRepository2.LoadStrategy.SYNC_OR_CREATE)) {
                    is Result2.Failure -> Result.Failure(profile.error)
                    is Result2.Success -> updateAllTaxes(onLoaded = null, updateDocuments = true, data = null, forced = forced)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled job ends without reporting timings or
                // emitting a state. Any other exception becomes a Failure.
                throw e
            } catch (e: Exception) {
                Result.Failure(e)
            }
            syncing = false
            timings.reportTimings(result is Result.Success)
            stateFlow.tryEmit(
                when (result) {
                    is Result.Failure -> SyncState.Error(result.error)
                    is Result.Success -> SyncState.Done
                }
            )
        }
    }

    /**
     * With no documents, the stored united taxes are deleted. Otherwise they are fetched and
     * replace the stored rows, and a fetch failure is returned without touching the database.
     */
    suspend fun updateDocumentCount() =
        documentCountFn().let { count ->
            if (count == 0) {
                database.getOsagoDao().deleteAll()
                Result.Success(Unit)
            } else {
                taxRepository.getUnitedTaxes().flatMapSuspend {
                    // The united taxes replace the stored ones.
                    database.getOsagoDao().replaceAll(it.taxes.map { united ->
                        TaxUnitedEntity(
                            united.id,
                            united.description,
                            TaxDocumentEntity(united.document.type, united.document.number),
                            united.amount,
                            united.amountUpcoming,
                            united.history,
                            united.details.map { detail -> TaxDetail(detail.title, detail.value) }
                        )
                    })
                    Result.Success(Unit)
                }
            }
        }

    /**
     * Fetches the list under the "all" key and runs UpdateTaxesCoroutine with this model,
     * completing that run before it returns Success.
     */
    suspend fun fetchAllTaxes() =
        taxRepository.getTaxesList("all").flatMapSuspend {
            UpdateTaxesCoroutine(it.taxes, this).run()
            Result.Success(Unit)
        }

    // Records sync timings and reports them as an analytics event.
    private class SyncTimings(
        private val context: Context,
        val tracker: EventTracker,
        private val analytics: AppEventBus
    ) {
        var startedAt: Long = 0
        var taxesLoadedAt: Long? = null
        var documentsLoadedAt: Long? = null
        var finishedAt: Long? = null
        var cacheUsed: Boolean? = null
        var documentsUpdated: Boolean? = null

        /**
         * filterValues drops the null entries, so steps that never recorded a time or flag are
         * left out of the event.
         */
        fun reportTimings(success: Boolean) {
            finishedAt = SystemClock.elapsedRealtime()
            mapOf(
                context.getString(R.string.taxes_preload_duration) to taxesLoadedAt?.minusStarted,
                context.getString(R.string.payment_doc_preload_duration) to documentsLoadedAt?.minusStarted,
                context.getString(R.string.taxes_preload_finish_duration) to finishedAt?.minusStarted,
                context.getString(R.string.taxes_preload_cache_used) to cacheUsed,
                context.getString(R.string.payment_doc_preload_cache_used) to documentsUpdated,
                context.getString(R.string.taxes_preload_result) to success
            ).filterValues(Objects::nonNull).let {
                tracker.sendEvent(it, R.string.taxes_preload_event)
            }
        }

        // Seconds elapsed since startedAt.
        private val Long.minusStarted
            get() = (this - startedAt) / 1000
    }

    companion object {
        private const val LAST_UPDATE_FIELD = "last_tax_auto_update"
    }

    // How refresh() treats the cached taxes.
    enum class RefreshMode {
        NO_REFRESH,
        OUTDATED,
        FORCED
    }

    // Sync state published by refresh().
    sealed class SyncState {
        /**
         * Prints only the simple class name, so an Error appears as "Error" without its throwable.
         */
        override fun toString() = javaClass.simpleName

        object Idle : SyncState()

        object Loading : SyncState()

        data class Error(val throwable: Throwable) : SyncState()

        object Done : SyncState()
    }
}
