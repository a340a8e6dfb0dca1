package ru.syredex.android.feed.osagonotifications.dialogs.info

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.osago.settings.entity.InvalidatePolicyRequest
import unnamed.BackendApi
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.OsagoInfoView
import unnamed.Result
import unnamed.StringKeyedSource

/**
 * Coroutine-based presenter; dispatcherProvider goes only to the base class and is not kept as a
 * field.
 */
class OsagoInfoPresenter(
    private val policyInteractor: BackendApi,
    private val carInteractor: StringKeyedSource,
    private val analytics: Analytics,
    private val resources: FineSyncModel,
    private val router: EventTracker,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutineWithRxPresenter<OsagoInfoView>(dispatcherProvider) {

    /**
     * Both numbers start null and are set from outside after construction.
     */
    var policyNumber: String? = null
    var carNumber: String? = null

    /**
     * Reports the policy number as wrong (the policy is invalidated): the confirmation sheet
     * follows; a failure shows the error sheet.
     */
    fun openOsagoDetails() {
        val number = policyNumber ?: return
        presenterScope.launch {
            when (policyInteractor.invalidateOsagoPolicy(InvalidatePolicyRequest(number))) {
                is Result.Success -> viewState.showInvalidatePolicyDialog()
                is Result.Failure -> viewState.showError()
            }
        }
    }

    /**
     * Removes the car from the OSAGO notifications: the removed-car sheet (which can bring it back)
     * follows; a failure shows the error sheet.
     */
    fun sendCarNumber() {
        val number = carNumber ?: return
        carInteractor.observeAndTrack(number) {
            dismissOnError = false
            onFinish = {
                // The fines follow the car's removal.
                resources.refresh(true)
                viewState.showRemovedCarDialog(number)
            }
            onError = { viewState.showError() }
        }
    }

}
