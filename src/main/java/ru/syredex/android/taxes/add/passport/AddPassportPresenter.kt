/*
 * Drives the screen for adding a passport. On first attach it handles the notification bundle,
 * logs screen events and sets progress visibility from the review check. submitPassport stores the
 * number and logs events, then adds the passport in a coroutine and refreshes tax and widget data.
 * The registered listener repeats submitPassport with the stored number and does nothing if no
 * number has been submitted yet.
 */
package ru.syredex.android.taxes.add.passport

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.AddPassportView
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSearchRepository
import unnamed.MarketArgs
import unnamed.PassportInteractor
import unnamed.ResultRegistry
import unnamed.ReviewAvailabilityChecker
import unnamed.ReviewListenerRegistry
import unnamed.TaxSyncModel
import unnamed.WidgetSyncModel

class AddPassportPresenter(
    private val app: App,
    private val interactor: PassportInteractor,
    private val messages: EventTracker,
    private val progress: TaxSyncModel,
    private val loading: WidgetSyncModel,
    private val notifier: NotificationModel,
    private val alerts: PushNotifier,
    private val conditionChecker: ReviewAvailabilityChecker,
    private val flow: FineSearchRepository,
    private val passportRouter: Analytics,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddPassportView>(dispatcherProvider),
    ArgsHolder<MarketArgs> by ArgsHolder2<MarketArgs>(),
    ReviewListenerRegistry by ResultRegistry(AddPassportPresenter::class.java.name) {

    /**
     * Set at the start of submitPassport and read by the listener. It stays null until the first
     * submission, and while it is null the listener does nothing.
     */
    private var passportNumber: String? = null
    private var flowResult: FineSearchRepository.FineSearchParams? = null

    // Repeats the submission with the last entered passport
    private val resultHandle = registerListener(
        resultKey = null,
        listener = { _, _ -> passportNumber?.let { submitPassport(it) } },
    )

    override fun onFirstViewAttach() {
        presenterScope.launch {
            AppUtils.handleNotificationBundle(state, notifier, alerts)
            AppUtils.applySourceFromIntent(state, messages)
            messages.run {
                sendEvent(resultId = R.string.analytics_screen_add_passport)
                // The fines-from-taxes event is sent for every source except TAX_DOCS.
                if (state.sourceFrom != MarketArgs.SourceType.TAX_DOCS) {
                    trackTaxesEvent(
                        resultId = R.string.firebase_analytics_screen_fines_from_taxes_one_pass,
                    )
                }
            }

            val isCanShowReviewDialog = conditionChecker.isReviewAllowed()
            // Progress is shown only when a review is not allowed.
            viewState.setProgressVisible(isVisible = !isCanShowReviewDialog)
        }
    }

    /**
     * The number is stored before the events and the add, so a later repeat through the listener
     * always has it.
     */
    private fun submitPassport(passport: String) {
        passportNumber = passport
        messages.trackTaxesEvent(
            resultId = R.string.firebase_logs_event_taxes_passport_try_add,
        )
        messages.sendEvent(
            resultId = R.string.firebase_logs_subject_taxes_passport_add,
        )

        // Caches are refreshed after the add completes.
        // Runs in its own coroutine, so the events above happen before addPassport
        // finishes.
        presenterScope.launch {
            interactor.addPassport(passport)
            progress.refreshCache()
            // This sync asks for a toast, while the INN screen's sync forces a fetch instead.
            loading.refreshIfNotLoading(showToast = true)
        }
    }
}
