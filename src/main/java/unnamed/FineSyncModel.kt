/*
 * Runs a fine sync over every stored document and publishes its progress through one
 * MutableStateFlow holding a global status and a status per document. refresh decides whether to
 * start a run. sync cancels any earlier run, loads payment types and the profile, gathers payment,
 * DL and INN documents, fetches each one's fine details concurrently in collectDocuments, then
 * passes the successful results to syncDocuments. refresh and sync share pendingTask and
 * lastSyncAt: pendingTask keeps runs from overlapping and lastSyncAt times the run.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import ru.syredex.android.payment.PaymentTypesModel

class FineSyncModel(private val paymentTypesModel: PaymentTypesModel,
    private val analytics: EventTracker,
    private val database: Database,
    val documentCaches: FineOrderCaches,
    private val fileStorage: ProfileRepository2,
    private val documentsSource: FineSyncRepository,
    private val preferences: Preferences,
    private val syncService: FinesCacheCleaner,
    private val updateScheduler: OfferSource,
    private val coroutineScope: CoroutineScopeProvider,
    private val featureFlags: FeatureToggles,
    private val configProvider: ErrorReporter,
    private val connectivityChecker: DispatcherProvider,
    private val preloader: Preloader
) {

    /**
     * documentStatuses is keyed by Document; since it is a data class, entries with the same id
     * and kind collapse into one.
     */
    data class FineSyncState(
        val globalStatus: FineSyncStatus = FineSyncStatus.Loading,
        val documentStatuses: Map<Document, FineSyncStatus> = emptyMap()
    )

    /**
     * wasLoadedBefore is negated before it is passed to loadFineDetails, so a document never
     * loaded before gets true there.
     */
    data class DocumentInfo(val document: Document, val wasLoadedBefore: Boolean)
    data class Document(val id: Long, val type: DocumentKind)

    sealed interface FineSyncStatus {
        object Loading : FineSyncStatus
        object Done : FineSyncStatus
        object Idle : FineSyncStatus
        data class Error(val throwable: Throwable) : FineSyncStatus
    }

    private val _state = MutableStateFlow(FineSyncState())

    /** The sync's state: overall and per document. */
    val stateFlow: MutableStateFlow<FineSyncState> get() = _state

    suspend fun loadCachedDocuments(): List<DocumentInfo> {
        return database.getDlDao()
            .loadAll()
            .map {
                DocumentInfo(Document(it.id, DocumentKind.DL), it.isFinesLoaded)
            }
    }

    suspend fun loadPaymentDocuments(): List<DocumentInfo> {
        return database.getOrganizationDao()
            .handleEvent()
            .map { DocumentInfo(Document(it.id, DocumentKind.TRANSPORT), it.isFinesLoaded) }
    }

    /**
     * Feature flag 319 gates INN documents; when it is off, none are synced. INN documents are
     * always marked as loaded before.
     */
    suspend fun loadInnDocuments(): List<DocumentInfo> {
        return if (!featureFlags.isEnabled(319)) {
            emptyList()
        } else {
            database.getLogsDao()
                .loadAll()
                .map { DocumentInfo(Document(it.id, DocumentKind.INN), true) }
        }
    }

    /**
     * Fetches all documents concurrently through flatMapMerge, so results come in completion
     * order, not input order. Failed results are dropped from the returned list, and their errors
     * survive only as Error statuses in the state. An empty input gives an empty list.
     */
    suspend fun collectDocuments(documents: List<DocumentInfo>): List<FineSyncRepository.SyncResult> {
        return documents.asFlow()
            .flatMapMerge { info ->
                flow {
                    val result = documentsSource.loadFineDetails(info.document.id, !info.wasLoadedBefore, info.document.type)
                    // The status is stored before the result goes on, for success and failure alike.
                    putDocumentStatus(
                        info.document,
                        if (result is Result.Failure) FineSyncStatus.Error(result.error) else FineSyncStatus.Idle
                    )
                    emit(result)
                }
            }
            .toList()
            .mapNotNull { (it as? Result.Success)?.value }
    }

    suspend fun runPreload() {
        preloader.run()
    }

    /**
     * update retries the copy on contention, so concurrent calls from collectDocuments keep each
     * other's entries.
     */
    private fun putDocumentStatus(document: Document, status: FineSyncStatus) {
        _state.update {
            it.copy(documentStatuses = it.documentStatuses + (document to status))
        }
    }

    suspend fun syncDocuments(documents: List<FineSyncRepository.SyncResult>) {
        // This is true only when every document ended Idle, and also when the map is empty,
        // because all on an empty collection is true. Any Error skips the cleanup and the
        // timestamp write.
        val shouldSuppressCheck = _state.value.documentStatuses.values.all { it is FineSyncStatus.Idle }
        if (shouldSuppressCheck) {
            // The ids are merged across documents into sets, so a fine or order shared by several
            // documents is passed once.
            val ids = documents.flatMap { it.finesIds }.toSet()
            val orders = documents.flatMap { it.ordersIds }.toSet()

            syncService
                .clearFinesAndOrders(
                    FinesCacheCleaner
                        .Params(ids, orders)
                )


            preferences.writeLong("last_fine_auto_update", System.currentTimeMillis())
        }

        // This runs on every call, whether or not the cleanup ran.
        updateScheduler.loadOffers()
        documentCaches.fineCache.clear()
        documentCaches.orderCache.clear()
    }

    /**
     * Holds the handle of the latest run started by sync. refresh reads it to skip while a run is
     * active, and sync cancels it before launching another.
     */
    private var pendingTask: Job? = null
    /**
     * Holds the start time of the current run, used for the duration logged on success.
     */
    private var lastSyncAt = 0L

    /**
     * Example of a non-forced call: with a stored time of 1000000 ms, a current time of 4600001
     * exceeds 4600000, so a sync starts unless a run is active.
     */
    fun refresh(force: Boolean) {
        coroutineScope.scope.launch {
            // stale after one hour since the last automatic update
            val isStale = (System.currentTimeMillis()
                    >
                    (preferences.readLong("last_fine_auto_update")
                            + 3600000L));

            // A forced refresh syncs regardless of status or staleness.
            if (force) {
                sync()
            } else {
                // A sync that is still running is not restarted.
                val isSyncing = pendingTask?.isActive == true

                if (!isSyncing && isStale) {
                    sync()
                }
            }
        }
    }

    /**
     * The whole fine sync: preload, payment types and the profile, then every document's fines and
     * orders (payment documents, driver's licences, INNs); the first failure of a step ends it.
     */
    private fun sync() {
        // cancel only requests a stop: the old run ends at its next suspension point.
        pendingTask?.cancel()
        pendingTask = coroutineScope.scope.launch {
            lastSyncAt = System.currentTimeMillis()
            // The preload runs before the state is reset and outside the try, so its failures
            // never set an Error status.
            runPreload()
            // Replaces the whole state, dropping statuses left by the previous run.
            _state.value = FineSyncState(globalStatus = FineSyncStatus.Loading)
            try {
                (paymentTypesModel.checkCacheAndLoadPaymentTypesFromNetwork() as? Result.Failure)?.let { throw it.error }
                (fileStorage.load(ProfileRepository2.LoadStrategy.SYNC_OR_CREATE) as? Result2.Failure)?.let { throw it.error }
                withContext(connectivityChecker.io()) {
                    // Writes 0 under the key that refresh reads. syncDocuments writes a new time
                    // under that key only when every document ended Idle.
                    preferences.putLong("last_fine_auto_update", 0L)
                    // Payment documents come first, then DL, then INN. If two entries have the
                    // same id and kind, the later one is kept by associate.
                    val documents = loadPaymentDocuments() + loadCachedDocuments() + loadInnDocuments()
                    // Every document starts as Done; its own sync sets Idle or Error.
                    _state.update { state ->
                        state.copy(documentStatuses = documents.associate { it.document to FineSyncStatus.Done })
                    }
                    syncDocuments(collectDocuments(documents))
                }
                // The sync succeeded as a whole, but a single document may still have failed: the
                // first such error is shown and reported.
                val documentError = _state.value.documentStatuses.values.filterIsInstance<FineSyncStatus.Error>().firstOrNull()
                if (documentError != null) {
                    _state.update { it.copy(globalStatus = documentError) }
                    configProvider.report(documentError.throwable, true)
                } else {
                    _state.update { it.copy(globalStatus = FineSyncStatus.Idle) }
                    // Whole seconds, truncated: 2500 ms logs 2.
                    logSyncEvent(full = (System.currentTimeMillis() - lastSyncAt) / 1000)
                }
            } catch (e: CancellationException) {
                // The exception is rethrown so that a run cancelled by a newer sync is not
                // reported and does not overwrite the state with an Error.
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(globalStatus = FineSyncStatus.Error(e)) }
                configProvider.report(e, true)
            }
        }
    }

    /**
     * If both arguments are null, the event is still tracked with empty params. The LinkedHashMap
     * keeps finelist ahead of full.
     */
    fun logSyncEvent(fineList: Long? = null, full: Long? = null) {
        val params = LinkedHashMap<String, Any>()
        if (fineList != null) {
            params["finelist"] = fineList
        }
        if (full != null) {
            params["full"] = full
        }
        analytics.trackEvent(params, 2131952140)
    }
}
