/*
 * Loads the SBP bank list when the view first attaches, splits it into banks whose app is present
 * on the device and all the others, logs one analytics event chosen by protocol version, and then
 * shows a list. The installed banks are shown when there are any, and the merged list is shown
 * otherwise. search replaces whatever loadJob holds, and the load cancels that job once it
 * finishes. A tapped bank becomes an AppInfo that is sent to the view as a SELECT_APP result
 * before the sheet closes. args must be assigned before the first attach.
 */
package ru.syredex.android.prepay.paymethod.sbp

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ErrorReporter
import unnamed.ItemModel2
import unnamed.LineDividerVo
import unnamed.ProtocolVersion
import unnamed.SbpBanksLoader
import unnamed.SbpPaymentArgs
import unnamed.EventTracker as AnalyticsManager
import unnamed.DispatcherProvider
import unnamed.Result
import unnamed.BankMapper
import unnamed.SelectSbpBankView
import moxy.presenterScope
import unnamed.withDividers
import android.os.Bundle
import unnamed.AppSelectAction
import unnamed.DialogResult
import unnamed.searchBankCoroutine

class SelectSbpBankPresenter(
    private val analyticsManager: AnalyticsManager,
    private val bankSource: SbpBanksLoader,
    private val bankMapper: BankMapper,
    private val errorHandler: ErrorReporter,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<SelectSbpBankView>(dispatcherProvider) {

    /**
     * Set only by clickItem; nothing in this class reads it.
     */
    var loaded: Boolean = false
    /**
     * Read inside the onFirstViewAttach coroutine, so it throws
     * UninitializedPropertyAccessException if it is still unset at that point.
     */
    lateinit var args: SbpPaymentArgs
    var loadJob: Job? = null

    /**
     * Only the banks the mapper reports with a non-null package, each marked true; it stays empty
     * after a failed load.
     */
    private var installedBanks: List<ItemModel2> = emptyList()
    var mergedBanks: List<ItemModel2> = emptyList()
        private set

    override fun onFirstViewAttach() {
        presenterScope.launch {
            viewState.setLoading(true)
        }
        presenterScope.launch {
            loadBanks()

            // A search started during loading is cancelled here, before the full list below is
            // shown.
            loadJob?.cancel()
            loadJob = null
            viewState.setLoading(false)

            // The !! means the payment data matching the protocol version must be non-null, or
            // this throws.
            when (args.paymentData.paymentType) {
                ProtocolVersion.V1 -> {
                    analyticsManager.trackPaymentEvent(
                        event = 2131952237,
                        paymentData = args.paymentData.paymentData!!
                    )
                }

                ProtocolVersion.V2 -> {
                    analyticsManager.trackServiceEvent(
                        event = 2131952237,
                        paymentData = args.paymentData.paymentV2Data!!
                    )
                }
            }

            // With 10 banks and 3 installed, the 3 are shown. With none installed, all 10 are
            // shown, each marked false. After a failure, both lists are empty and an empty list is
            // submitted.
            val banks = if (installedBanks.isEmpty()) mergedBanks else installedBanks
            showBanks(banks)
        }
    }

    private suspend fun loadBanks() {
        when (val result = bankSource.loadBanks(emptyList())) {
            is Result.Success -> {
                val allBanks = result.value
                // The mapper runs on the IO dispatcher, off the presenter's own dispatcher.
                val installedBanks = withContext(bankMapper.dispatcherProvider.io()) { bankMapper.installedBanks(allBanks) }
                // Entries without a package are dropped, so the ?: "" fallback is never used here.
                val installedApps = installedBanks
                    .filter { it.packageName != null }
                    .map { ItemModel2(it.bankName, it.logoUrl, it.packageName ?: "", it.scheme, true) }
                this@SelectSbpBankPresenter.installedBanks = installedApps
                val installedAppsPackages = installedApps.map { it.packageName }

                // Installed bank apps come first, followed by the banks not already listed
                val otherApps = allBanks
                    .map { ItemModel2(it.bankName, it.logoUrl, it.packageName ?: "", it.scheme, false) }
                    .filter { !installedAppsPackages.contains(it.packageName) }
                // For banks A, B and C with B installed, the result is [B(true), A(false),
                // C(false)].
                mergedBanks = installedApps.plus(otherApps)
            }
            is Result.Failure -> {
                // Loading ends, but onFirstViewAttach still goes on to track the event and show
                // the empty lists.
                errorHandler.reportError(result.error, true)
                viewState.setLoading(false)
            }
        }
    }

    /**
     * Every list passes through withDividers with the same LineDividerVo before it reaches the
     * view.
     */
    fun showBanks(banks: List<Any>) {
        viewState.submitItems(
            items = withDividers(LineDividerVo(2131166524, 2), banks)
        )
    }

    /**
     * Cancelling first leaves only the latest query running; a null query becomes an empty string.
     */
    fun search(query: String?) {
        loadJob?.cancel()
        loadJob = presenterScope.launch { searchBankCoroutine(query.orEmpty()) }
    }

    /**
     * A tapped bank is the selection: it goes to the opener as SELECT_APP and the sheet closes;
     * loaded keeps the dismiss from sending DISMISS after it.
     */
    fun clickItem(selected: Any, extras: Bundle) {
        // Items that are not ItemModel2, such as dividers, are ignored.
        if (selected is ItemModel2) {
            viewState.setLoading(false)
            loaded = true
            val appInfo = SelectSbpContract.AppInfo(selected.packageName, selected.bankName, selected.logoUrl, selected.scheme, selected.isInstalled)
            viewState.showState(DialogResult(AppSelectAction.SELECT_APP, appInfo))
            viewState.close()
        }
    }

    fun back() = viewState.close()

    fun close() = viewState.close()
}
