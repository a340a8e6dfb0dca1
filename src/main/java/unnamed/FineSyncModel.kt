package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.syredex.android.common.database.Database
import ru.syredex.android.payment.PaymentTypesModel

class FineSyncModel(private val paymentTypesModel: PaymentTypesModel,
    private val analytics: EventTracker,
    private val database: Database,
    private val documentCaches: ResourceProvider,
    private val fileStorage: FinesRepository2,
    private val documentsSource: FineSyncRepository,
    private val preferences: PreferencesStore,
    private val syncService: FinesCacheCleaner,
    private val updateScheduler: OfferSource,
    private val coroutineScope: SettingsStore,
    private val featureFlags: ApiSource,
    private val configProvider: ErrorReporter,
    private val connectivityChecker: DispatcherProvider,
    private val preloader: Preloader
) {

    data class FineSyncState(
        val globalStatus: FineSyncStatus = FineSyncStatus.Loading,
        val documentStatuses: Map<Document, FineSyncStatus> = emptyMap()
    )

    data class DocumentInfo(val document: Document, val wasLoadedBefore: Boolean)
    data class Document(val id: Long, val type: DocumentKind)

    sealed interface FineSyncStatus {
        object Loading : FineSyncStatus
        object Done : FineSyncStatus
        object Idle : FineSyncStatus
        data class Error(val throwable: Throwable) : FineSyncStatus
    }

    private val _state = MutableStateFlow(FineSyncState())

    suspend fun loadCachedDocuments(): List<DocumentInfo> {
        return database.getDlDao()
            .fetchItems()
            .map {
                DocumentInfo(Document(it.dlId, DocumentKind.DL), it.isFinesLoaded)
            }
    }

    suspend fun loadPaymentDocuments(): List<DocumentInfo> {
        return database.getOrganizationDao()
            .handleEvent()
            .map { DocumentInfo(Document(it.id, DocumentKind.TRANSPORT), it.profileId) }
    }

    suspend fun loadInnDocuments(): List<DocumentInfo> {
        // When the flag is off, no INN documents are synced.
        return if (!featureFlags.isEnabled(319)) {
            emptyList()
        } else {
            database.getTaxesDao()
                .fetchAll()
                .map { DocumentInfo(Document(it.id, DocumentKind.INN), true) }
        }
    }

    suspend fun collectDocuments(documents: List<DocumentInfo>): List<FineSyncRepository.SyncResult> {
        return documents.asFlow()
            .flatMapMerge { info -> info.syncFor(this) }
            .toList()
            .mapNotNull { it.getRightOrNull() as FineSyncRepository.SyncResult? }
    }

    suspend fun runPreload() {
        preloader.run()
    }

    private fun putDocumentStatus(document: Document, status: FineSyncStatus) {
        _state.update {
            // Adding the pair replaces any earlier status for the same document.
            it.copy(documentStatuses = it.documentStatuses + (document to status))
        }
    }

    suspend fun syncDocuments(documents: List<FineSyncRepository.SyncResult>) {
        // All() is true on an empty map, so the cache clear and timestamp write also run before
        // any document status has been recorded.
        val shouldSuppressCheck = _state.value.documentStatuses.values.all { it is FineSyncStatus.Idle }
        if (shouldSuppressCheck) {
            val ids = documents.flatMap { it.finesIds }.toSet()
            val orders = documents.flatMap { it.ordersIds }.toSet()

            syncService
                .clearFinesAndOrders(
                    FinesCacheCleaner
                        .Params(ids, orders)
                )


            // Refresh reads this timestamp to decide whether a non-forced preload is due.
            preferences.writeLong("last_fine_auto_update", System.currentTimeMillis())
        }

        // Offers are reloaded and both caches are cleared on every call, whether or not the branch
        // above ran.
        updateScheduler.loadOffers()
        documentCaches.primaryCache.clear()
        documentCaches.secondaryCache.clear()
    }

    private var pendingTask: Job? = null
    private var lastSyncAt = 0L

    fun refresh(force: Boolean) {
        coroutineScope.scope.launch {
            val _status = _state.value.globalStatus
            // stale after one hour since the last automatic update
            val isStale = (System.currentTimeMillis()
                    >
                    (preferences.readLong("last_fine_auto_update")
                            + 3600000L));

            // A forced refresh preloads regardless of status or staleness.
            if (force) {
                kotlinx.coroutines.coroutineScope { runPreload() }
            } else {
                // This is true for every status except Done: Loading, Idle and Error all count.
                val hasSyncedBefore = _status != FineSyncStatus.Done

                if (hasSyncedBefore && isStale) {
                    kotlinx.coroutines.coroutineScope { runPreload() }
                }
            }
        }
    }

    fun logSyncEvent(fineList: Long? = null, full: Long? = null) {
        // The LinkedHashMap keeps the keys in insertion order; null arguments are left out, so
        // both null sends an empty map.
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
