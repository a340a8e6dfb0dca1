/*
 * Drives the screen shown after a successful payment, adding success-specific list items, promo
 * handling, analytics and a rating prompt on top of PaymentPresenter. createItems builds the rows,
 * setIds puts promo items at the head of selectedItems, and toggleItem sends taps either to the
 * view or to promoBannersProducer. On the first attach, one coroutine checks the stored rating
 * flag, logs the payment to every tracker, and then subscribes to resultCodeSubject through a
 * timed ReactiveSource. Each code that reaches the main thread can trigger
 * AppRateUtils.showIfNeeded. Both lateinit collaborators must be assigned before taps, onCleared
 * or the rating callback reach them.
 */
package ru.syredex.android.payment.success

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.PaymentPresenter
import ru.syredex.android.support.SupportPresenter
import unnamed.EventTracker as AnalyticsManager
import unnamed.AppConfigManager
import unnamed.AppDependencies
import unnamed.AppRateUtils
import unnamed.CallbackObserver
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.FunctionConsumer
import unnamed.HasEvent
import unnamed.MainThreadScheduler
import unnamed.Analytics
import unnamed.NotificationHelper
import unnamed.PaymentMethod2
import unnamed.PaymentSuccessSubject
import unnamed.PaymentType
import unnamed.Preconditions
import unnamed.Preferences as PreferencesStore
import unnamed.PromoConsumer
import unnamed.PromoItem
import unnamed.RatePositiveAction
import unnamed.RatePromptRunnable
import unnamed.ReactiveSource
import unnamed.ReceiptView
import unnamed.ResultSuspender
import unnamed.ResultTransformer
import unnamed.SchedulerPool
import unnamed.SuccessConfig
import unnamed.SummaryItem
import unnamed.TotalItem
import unnamed.ViewAttachTask
import unnamed.WidgetSyncModel

class PaymentSuccessPresenter(
  dispatcherProvider: DispatcherProvider,
  appDependencies: AppDependencies,
  resultSuspender: ResultSuspender,
  widgetSyncModel: WidgetSyncModel,
  navigator: Analytics,
  successConfig: SuccessConfig,
  appConfigManager: AppConfigManager,
  preferencesStore: PreferencesStore,
  private val resources3: Resources,
  private val paymentNotifier: AnalyticsManager,
  private val analyticsTracker: NotificationHelper,
  private val schedulerProvider: ResultTransformer,
  private val dataSource: ErrorReporter,
) : PaymentPresenter(
    dispatcherProvider,
    preferencesStore,
    resources3,
    appDependencies,
    resultSuspender,
    paymentNotifier,
    widgetSyncModel,
    navigator,
    successConfig,
    appConfigManager
  ),
  PromoConsumer {

  /**
   * Reading it before assignment throws UninitializedPropertyAccessException, which toggleItem
   * with a HasEvent item or onCleared would do.
   */
  lateinit var promoBannersProducer: PromoDataPresenter

  /**
   * Used only inside the rating callback, to open support after the rate flag is saved.
   */
  lateinit var supportPresenterConnector: SupportPresenter

  /**
   * Codes pushed here pass through the 500 ms ReactiveSource set up in onFirstViewAttach before
   * reaching AppRateUtils.showIfNeeded.
   */
  private val resultCodeSubject = PaymentSuccessSubject<Int>()

  private var message = ""

  private val successCodes = listOf(10103, 10503)

  /**
   * The base handling always runs first. TotalItem is matched before HasEvent, so an item that is
   * both shows the message, and any other item gets only the base handling.
   */
  override fun toggleItem(requestCode: Bundle, item: Any?) {
    super.toggleItem(requestCode, item)

    when (item) {
      is TotalItem -> viewState.showMessage(message)
      is HasEvent -> promoBannersProducer.handleWidgetAction(requestCode, item)
    }
  }

  /**
   * Forwards the id to the view and reports true whatever the view does.
   */
  override fun isRegistered(layoutId: String): Boolean {
    viewState.isRegistered(layoutId)
    return true
  }

  override fun getIds() = successCodes

  /**
   * With view = true the result is [TotalItem, SummaryItem]; with false it is only [SummaryItem].
   */
  override fun createItems(view: Boolean): List<Any> {
    return mutableListOf<Any>().apply {
      if (view) add(
        TotalItem(resources3.getString(R.string.success_total_title)
        )
      )
      add(
        SummaryItem(resources3.getString(R.string.success_total))
      )
    }
  }

  /**
   * Returns a string resource id, not a number of items.
   */
  override fun getTotalCount() = R.string.amplitude_summary_total

  override fun getPayerName() = resources3.getString(R.string.success_title)

  override fun onCleared() {
    promoBannersProducer.loadBanners()
  }

  /**
   * After the base logging, one more event is sent: SBP payments use amplitude_payment_sbp, and
   * every other method uses amplitude_payment_card.
   */
  override fun logPayment() {
    super.logPayment()

    with(paymentArgs()) {
      val res = if (paymentMethod == PaymentMethod2.SBP) R.string.amplitude_payment_sbp else
        R.string.amplitude_payment_card
      paymentNotifier.trackPaymentEvent(res, paymentData, paymentId = paymentId)
    }
  }

  /**
   * Sends two events carrying the same summarize(result) count, first the method-specific one and
   * then the summary total.
   */
  override fun logSummary(result: List<Any>) {
    with(paymentArgs()) {
      val res = if (paymentMethod == PaymentMethod2.SBP) R.string.amplitude_payment_sbp else
        R.string.amplitude_payment_card
      paymentNotifier.trackPaymentEvent(
        res,
        paymentData,
        paymentId = paymentId,
        finesFound = summarize(result)
      )
    }

    with(paymentArgs()) {
      paymentNotifier.trackPaymentEvent(
        R.string.amplitude_summary_total,
        paymentData,
        paymentId = paymentId,
        finesFound = summarize(result)
      )
    }
  }

  /**
   * Runs on every attach, while the work in onFirstViewAttach runs once per presenter.
   */
  override fun attachView(view: ReceiptView) {
    super.attachView(view)

    presenterScope.launch(block = ViewAttachTask(this, null))
  }

  /**
   * Example: selectedItems [A, B] with block items [X] become [X, A, B]. With no such block, or
   * null items, nothing changes and the view is not refreshed.
   */
  override fun setIds(list: ArrayList<PromoItem>) {
    // Items of the promo block 10103 go to the top of the list
    val successItem = list.find { it.id == 10103 }
    successItem?.items?.let {
      selectedItems.addAll(0, it)
      viewState.showItems(selectedItems)
    }
  }

  /**
   * Shows the text and always reports true.
   */
  override fun contains(error: String): Boolean {
    viewState.showText(error)
    return true
  }

  /**
   * Opens the tag as a link and always reports true.
   */
  override fun remove(tag: String): Boolean {
    linkRouter.openLink(tag)
    return true
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // The steps run in order inside one coroutine: rating check, analytics, then the subscription.
    presenterScope.launch {
      waitForCheckAndNotify()

      with(paymentNotifier) {
        val item = paymentArgs()
        val payment = item.paymentData
        // A TAX payment with isTaxIpFssp maps to FSSP, a TAX payment without it maps to TAXES, and
        // every other type maps to FINES.
        val category = if (payment.type == PaymentType.TAX) {
          if (payment.isTaxIpFssp) AnalyticsManager.EventCategory.FSSP else AnalyticsManager.EventCategory.TAXES
        } else {
          AnalyticsManager.EventCategory.FINES
        }
        val size = payment.getIdsByType().size
        trackers.forEach {
          it.logPayment(payment.fullAmount, category.value, size)
        }
      }

      val scheduler = SchedulerPool.background
      Preconditions.requireNonNull(TimeUnit.MILLISECONDS, "unit is null")
      Preconditions.requireNonNull(scheduler, "scheduler is null")
      // The results are observed on the main-thread scheduler, so the callback below may touch
      // viewState.
      val observable = ReactiveSource(
        resultCodeSubject,
        500L,
        scheduler
      ).observeOn(MainThreadScheduler.get())
      val observer = CallbackObserver(
        FunctionConsumer { code: Int ->
          presenterScope.launch {
            AppRateUtils.showIfNeeded(
              code,
              AppRateUtils.Screen.PAYMENT_SUCCESS,
              RatePositiveAction(this@PaymentSuccessPresenter)
            ) {
              presenterScope.launch {
                viewState.showProgress()
                AppRateUtils.rateShownFlag.write(true)
                viewState.hideProgress()
                supportPresenterConnector.openSupport()
              }
            }
          }
        }
      )
      observable.subscribe(observer)
      // Adding the observer to disposables from the base presenter ties the subscription's
      // lifetime to that collection.
      disposables.add(observer)
    }
  }

  override fun isEnabled(layoutId: String): Boolean {
    viewState.isRegistered(layoutId)
    return true
  }

  /**
   * Returns at once when the flag is true. Otherwise it posts RatePromptRunnable with a 2000 ms
   * delay and returns without waiting for it to run.
   */
  private suspend fun waitForCheckAndNotify() {
    if (AppRateUtils.rateShownFlag.read()) return

    Handler(Looper.getMainLooper()).postDelayed(RatePromptRunnable(this), 2000L)
  }
}
