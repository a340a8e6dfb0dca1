package ru.syredex.android.fines.pager

import com.squareup.moshi.Moshi
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.fines.usecase.GetFinesTabsUseCase
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.adding.AddingActivity
import unnamed.AddTaxDocsArgs
import unnamed.Analytics
import unnamed.CustomPopupUseCase
import unnamed.DatabaseSyncer
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.FineTabItem
import unnamed.FinesCacheCleaner
import unnamed.FinesPagerView
import unnamed.ListKind
import unnamed.NavArgs
import unnamed.PreferenceStore2
import unnamed.ResourceFormatter
import unnamed.Result2
import unnamed.handleNotification
import unnamed.trackSource

/**
 * The fines tab: one page per car, driver's licence and INN (GetFinesTabsUseCase), reloaded
 * whenever the stored documents change; the fine sync's progress, the popup configured for the
 * fine list and the bottom adding dialog's choice.
 */
class FinesPagerPresenter(
    private val app: App,
    val resources: ResourceFormatter,
    val navigator: Analytics,
    val messenger: EventTracker,
    private val getFinesTabs: GetFinesTabsUseCase,
    private val database: Database,
    private val fineSyncModel: FineSyncModel,
    private val notificationModel: NotificationModel,
    private val pushNotifier: PushNotifier,
    /** Syncs the fines and orders in progress (updateInProgressFines). */
    val settings: DatabaseSyncer,
    moshi: Moshi,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<FinesPagerView>(dispatcherProvider) {

    /**
     * The screen's args; the selected tab is kept in its tabId, which the fragment saves and
     * restores.
     */
    var savedState = NavArgs()
        private set

    /** Set once the fines were refreshed for the current resume; the fragment clears it. */
    val finesUpdateFlag = AtomicBoolean(false)

    /** Guards the update of the fines in progress, once per resume; the fragment clears it. */
    val inProgressUpdateFlag = AtomicBoolean(false)

    /** The tab load in flight; a newer load cancels it. */
    private var loadTabsJob: Job? = null

    /** The popup configured for the fine list (built here, as TaxesPagerPresenter does). */
    private val customPopupUseCase = CustomPopupUseCase(
        App.appComponent.apiProvider.get(),
        PreferenceStore2(app),
        moshi,
        dispatcherProvider
    )

    fun setArgs(args: NavArgs) {
        savedState = args
    }

    override fun onFirstViewAttach() {
        // The push or link that opened the screen is handled and tracked once.
        handleNotification(savedState, notificationModel, pushNotifier)
        trackSource(savedState, messenger)
        if (savedState.isOpenNotificationSettings) {
            viewState.showAddDialog()
        }
        presenterScope.launch { subscribeToDocuments() }
        presenterScope.launch { subscribeToSync() }
        presenterScope.launch { getPopup() }
    }

    /**
     * Builds the tabs again from the stored documents and selects the saved one. A tab is unpaid
     * while a stored fine of its document number is unpaid; "All" while any fine is.
     */
    fun loadTabList() {
        loadTabsJob?.cancel()
        loadTabsJob = presenterScope.launch {
            val tabs = getFinesTabs()
            val unpaidFines = database.getFineDao().observeAllFines().first().filter { it.toFine().isUnpaid() }
            tabs.forEach { tab ->
                tab.isPaid = if (tab.type == FineTabItem.ItemType.ALL) {
                    unpaidFines.isEmpty()
                } else {
                    unpaidFines.none { tab.documentNumber in listOf(it.stsNumber, it.driverLicenseNumber, it.innNumber) }
                }
            }
            viewState.showTabs(tabs)
            viewState.updateTabsVisibility(tabs.size)
            viewState.selectTabById(savedState.tabId)
        }
    }

    /**
     * Cars, driver's licences and INNs: each table's flow emits on subscribe and on every change,
     * and each emission reloads the tabs.
     */
    private suspend fun subscribeToDocuments() {
        merge(
            database.getOrganizationDao().flow(),
            database.getDlDao().flowForAll(),
            database.getLogsDao().getRemoteSource(),
        ).collect {
            loadTabList()
        }
    }

    /** The progress shows while the fine sync loads. */
    private suspend fun subscribeToSync() {
        fineSyncModel.stateFlow.collect { state ->
            viewState.setProgressVisible(state.globalStatus == FineSyncModel.FineSyncStatus.Loading)
        }
    }

    /** Syncs the fines once per resume, if the last sync is over an hour old (FineSyncModel). */
    fun refreshFines() {
        if (!finesUpdateFlag.getAndSet(true)) {
            fineSyncModel.refresh(false)
        }
    }

    /**
     * The clean-up menu item: every fine and order stored on the device is deleted, then the fines
     * are synced again from the backend.
     */
    suspend fun cleanupFines() {
        FinesCacheCleaner(database).clearFinesAndOrders(FinesCacheCleaner.Params(emptySet(), emptySet()))
        fineSyncModel.refresh(true)
    }

    /** Loads the popup configured for the fine list and shows it only on success. */
    private suspend fun getPopup() {
        when (val result = customPopupUseCase.loadPopup(ListKind.FINE_LIST)) {
            // A failed load shows no popup
            is Result2.Failure -> Unit
            is Result2.Success -> viewState.showPopup(result.data)
        }
    }

    /**
     * The bottom adding dialog's choice: INN, passport and SNILS open the add-tax-docs flow, the
     * rest the adding screen; the choice is tracked under its label.
     */
    fun onBottomAddingResult(type: ProfilePresenter.DocumentType) {
        val taxDocType = type.toTaxDocType()
        if (taxDocType != null) {
            navigator.taxNavigator().openAddTaxDocs(AddTaxDocsArgs(addType = taxDocType))
        } else {
            // The add-profile screen is the adding activity (DL tracked as opened from fines).
            navigator.profileNavigator().openIntent { context ->
                if (type == ProfilePresenter.DocumentType.DL) {
                    AddingActivity.createIntent(context, type, from = R.string.res_7f13010d)
                } else {
                    AddingActivity.createIntent(context, type)
                }
            }
        }
        messenger.sendEvent(mapOf("label" to resources.getString(type.labelRes)), R.string.res_7f130371)
    }
}
