/*
 * Loads the hidden-INN content when the view first attaches and shows it. It then runs the sync
 * right away if the state bundle carries the deeplink flag, or later when the sync button is
 * clicked. A successful sync marks taxSyncModel as synced and opens the taxes pager, and any load
 * or sync failure goes through showError. State is read inside the content success callback, so it
 * must be assigned before the first view attach.
 */
package ru.syredex.android.taxes.add.showhidden

import android.content.Context
import android.os.Bundle
import unnamed.EventTracker as AnalyticsManager
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.InternalServerException
import unnamed.TaxSyncModel
import ru.syredex.android.common.network.response.HiddenInnsContent
import unnamed.AppUtils
import ru.syredex.android.taxes.add.showhidden.usecase.GetHiddenInnsContentUseCase
import ru.syredex.android.taxes.add.showhidden.usecase.ShowHiddenInnsUseCase

@InjectViewState
class ShowHiddenInnsPresenter(
    private val context: Context,
    private val taxSyncModel: TaxSyncModel,
    private val showHiddenInnsUseCase: ShowHiddenInnsUseCase,
    private val getHiddenInnsContentUseCase: GetHiddenInnsContentUseCase,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<ShowHiddenInnsView>() {

    /**
     * Unless a caller replaces it, getBoolean on this empty bundle returns false and no automatic
     * sync happens.
     */
    internal var state: Bundle = Bundle.EMPTY

    private fun showError(e: Throwable) {
        AppUtils.logError(e)
        // An InternalServerException shows the server's own message; any other error, or one
        // without a message, falls back to the generic app error string.
        val message = (e as? InternalServerException)?.error?.message
            ?: context.getString(R.string.app_error)
        viewState.showError(message)
    }

    private fun syncTaxes() {
        interactCompletable(showHiddenInnsUseCase) {
            onStart(cancelRequestOnDestroy = false) { viewState.showLoading() }
            onComplete(cancelRequestOnDestroy = false) {
                // Set before the pager opens, so the flag is already true when openTaxesPager is
                // called.
                taxSyncModel.isSynced = true
                viewState.openTaxesPager()
            }
            onError(cancelRequestOnDestroy = false) { showError(it) }
        }
    }

    override fun onFirstViewAttach() {
        interactSingle(getHiddenInnsContentUseCase) {
            onStart(cancelRequestOnDestroy = false) { viewState.showLoading() }
            onSuccess(cancelRequestOnDestroy = false) { content: HiddenInnsContent ->
                viewState.showContent(content)

                // Opened from a deeplink: start the sync right away
                val isAutoDeeplink = state.getBoolean("extra_deeplink_is_show_hidden_inns")
                // Checked only after the content loads, so a failed content load never starts the
                // sync.
                if (isAutoDeeplink) {
                    syncTaxes()
                }
            }
            onError(cancelRequestOnDestroy = false) { error: Throwable -> showError(error) }
        }

        // Logged as soon as the load is started, whether it later succeeds or fails.
        analyticsManager.logEvent(R.string.event_taxes_show_hidden_inns_screen)
    }

    fun onSyncButtonClick() {
        analyticsManager.logEvent(R.string.event_taxes_show_hidden_inns_action)

        syncTaxes()
    }

    companion object
}
