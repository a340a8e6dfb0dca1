package ru.syredex.android.main

import kotlinx.coroutines.flow.collectLatest
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.FeatureToggles as FeatureFlagsModel
import unnamed.MainActivityView
import unnamed.DispatcherProvider as PresenterContext
import unnamed.AppSessionTracker as SessionTracker

class MainActivityPresenter(
  presenterContext: PresenterContext,
  val app: App?,
  val sessionTracker: SessionTracker,
  val featureFlagsModel: FeatureFlagsModel,
  val paymentTypesModel: PaymentTypesModel,
) : BaseCoroutinePresenter<MainActivityView>(presenterContext) {

  /** Set by MainActivity before the view attaches: null until then, true on a fresh start. */
  var isFreshStart: Boolean? = null
  var paymentTypesLoaded: Boolean = false
  var startupChecked: Boolean = false
  var isReadyForNavigation: Boolean = false

  override fun onDestroy() {
    // Stops the tracker before the base presenter is torn down.
    sessionTracker.stop()
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    viewState.finishScreen()
    // On a restored activity that was already ready, readiness is requested again.
    if (isFreshStart == false && isReadyForNavigation) {
      viewState.setRefreshing(true)
    }
    // The start's sync ran on the splash: the main screen replaces the start fragment (the view
    // adds it once per activity), then navigation is ready, so a link's screens waiting in
    // NavigationHolder open over the main screen.
    if (isFreshStart == true) {
      viewState.showRetry()
      viewState.setRefreshing(true)
    }
  }

  suspend fun loadPaymentTypes() {
    // Values are discarded; the payment types are a state flow, which never completes, so the
    // call suspends until the caller's scope is cancelled.
    paymentTypesModel.paymentTypes.collectLatest { }
  }

  suspend fun loadPaymentsFlag() {
    paymentTypesLoaded = featureFlagsModel.isEnabled(103)
  }
}
