package ru.syredex.android.main

import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.LogDatabase
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.utils.AppUpdateManager
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.FeatureToggles as FeatureFlagsModel
import unnamed.MainActivityView
import unnamed.DispatcherProvider as PresenterContext
import unnamed.AppSessionTracker
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.GatewayRepository
import unnamed.NetworkChecker
import unnamed.Preferences
import unnamed.UpdatePhoneHandler

class MainActivityPresenter(
  presenterContext: PresenterContext,
  val app: App?,
  val sessionTracker: AppSessionTracker,
  val featureFlagsModel: FeatureFlagsModel,
  val paymentTypesModel: PaymentTypesModel,
  @JvmField val preferences: Preferences,
  val eventTracker: EventTracker,
  val errorReporter: ErrorReporter,
  val logDatabase: Lazy<LogDatabase>,
  val mStatus: NetworkChecker,
  val mAppUpdate: AppUpdateManager,
  val updateEmailHandler: GatewayRepository,
  val updatePhoneHandler: UpdatePhoneHandler,
) : BaseCoroutinePresenter<MainActivityView>(presenterContext) {

  /** Where the start's disk work runs (the saved flag). */
  val dispatcher = presenterContext.io()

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
    // The types are asked once per process (the model keeps them); the call returns when they are in.
    paymentTypesModel.checkCacheAndLoadPaymentTypesFromNetwork()
  }

  suspend fun loadPaymentsFlag() {
    paymentTypesLoaded = featureFlagsModel.isEnabled(103)
  }

  /** The update check's answer (an update Play offers): the screen stays as it is; it has no update bar. */
  fun onStateUpdateChange(result: AppUpdateManager.UpdateResult) = Unit
}
