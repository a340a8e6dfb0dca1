package ru.syredex.android.main

import kotlinx.coroutines.flow.collectLatest
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.AccountModel
import unnamed.AnalyticsModel
import unnamed.ConfigModel
import unnamed.ContentModel
import unnamed.DocumentsModel
import unnamed.FeatureToggles as FeatureFlagsModel
import unnamed.FinesModel
import unnamed.MainActivityView
import unnamed.DispatcherProvider as PresenterContext
import unnamed.PushTokenModel
import unnamed.SessionTracker
import unnamed.UserModel
import unnamed.UserSettingsModel

class MainActivityPresenter(
  presenterContext: PresenterContext,
  val app: App?,
  val accountModel: AccountModel,
  val sessionTracker: SessionTracker,
  val featureFlagsModel: FeatureFlagsModel,
  val configModel: ConfigModel,
  val contentModel: ContentModel?,
  val pushTokenModel: PushTokenModel,
  val paymentTypesModel: PaymentTypesModel,
  val userModel: UserModel?,
  val userSettingsModel: UserSettingsModel?,
  val finesModel: FinesModel?,
  val analyticsModel: AnalyticsModel,
  val documentsModel: DocumentsModel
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
