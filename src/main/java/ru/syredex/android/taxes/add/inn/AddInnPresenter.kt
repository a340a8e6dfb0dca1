/*
 * Drives the screen for adding a taxpayer INN. On first attach it reads the screen args, logs
 * screen events and sets progress visibility from the review check. validateInn checks the input's
 * length, then adds the document and starts the tax and widget syncs. handleResult reacts to the
 * passport-help result by going back and opening the passport add screen. isTaxDocs is set in
 * onFirstViewAttach and read by handleResult, so a result that arrives before the first attach
 * sees false. currentInn is the value the registered listener reuses to repeat validation.
 */
package ru.syredex.android.taxes.add.inn

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.PresenterView
import unnamed.AddTaxDocsArgs
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.DocumentType
import unnamed.EventTracker
import unnamed.MarketArgs
import unnamed.ProfileDocumentRepository
import unnamed.ResultRegistry
import unnamed.ReviewAvailabilityChecker
import unnamed.ReviewListenerRegistry
import unnamed.TaxSyncModel
import unnamed.WidgetSyncModel
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

class AddInnPresenter(
    private val app: App,
    private val router: ProfileDocumentRepository,
    private val progress: TaxSyncModel,
    private val loading: WidgetSyncModel,
    private val messages: EventTracker,
    private val notifier: NotificationModel,
    private val alerts: PushNotifier,
    private val conditionChecker: ReviewAvailabilityChecker,
    private val passportRouter: Analytics,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<PresenterView>(dispatcherProvider),
    ArgsHolder<MarketArgs> by ArgsHolder2<MarketArgs>(),
    ReviewListenerRegistry by ResultRegistry(AddInnPresenter::class.java.name) {

    /**
     * True when the screen was opened from TAX_DOCS; it picks the branch in handleResult and stops
     * the taxes cards screen event from being sent.
     */
    private var isTaxDocs = false
    /**
     * Kept per presenter instance, so the hint event is sent at most once per instance.
     */
    private var hintShown = false
    private var pendingInn: String? = null

    /**
     * Set only after an INN passes the length check, so a repeat through the listener reuses the
     * last accepted value. Before any INN is accepted, the repeat goes into the too-short branch.
     */
    private var currentInn = ""

    // Repeats the check with the last entered INN
    private val resultHandle = registerListener(
        key = null,
        listener = { _, _ -> validateInn(currentInn) },
    )

    override fun onFirstViewAttach() {
        presenterScope.launch {
            AppUtils.handleNotificationBundle(args, notifier, alerts)
            AppUtils.applySourceFromIntent(args, messages)

            messages.run {
                sendEvent(
                    args.extraAnalyticsParams,
                    R.string.analytics_screen_add_inn,
                )
                isTaxDocs = args.sourceFrom == MarketArgs.SourceType.TAX_DOCS

                if (!isTaxDocs) {
                    sendEvent(
                        args.extraAnalyticsParams,
                        R.string.firebase_analytics_screen_taxes_fns_cards,
                    )
                }
            }

            // The progress view is shown only when a review is not allowed: an allowed review
            // gives setProgressVisible(false).
            val isCanShowReviewDialog = conditionChecker.isReviewAllowed()
            viewState.setProgressVisible(!isCanShowReviewDialog)
        }
    }

    /**
     * Shows the content and the empty state first, so every call resets the view before either the
     * error message or the add starts.
     */
    fun validateInn(inn: String) {
        viewState.showContent()
        viewState.showEmptyState()
        // Only the length is checked. An empty input gives the empty-text message, "12345" gives
        // the INN error message, and any input of 12 or more characters is accepted.
        if (inn.length < INN_LENGTH) {
            val errorResId = if (inn.isEmpty()) {
                R.string.add_base_empty_text
            } else {
                R.string.add_error_message_inn
            }
            viewState.showMessage(errorResId)
            // The error event carries the screen's analytics params plus a message built by
            // formatting the entered text into the INN error subject string.
            messages.trackTaxesEvent(
                event = R.string.firebase_logs_event_taxes_error,
                params = args.extraAnalyticsParams + (
                    "message" to String.format(
                        app.getString(R.string.firebase_logs_subject_taxes_error_inn),
                        inn,
                    )
                ),
            )
            return
        }

        messages.sendEvent(args.extraAnalyticsParams, R.string.firebase_logs_subject_taxes_inn_add)
        currentInn = inn
        presenterScope.launch {
            router.addDocument(ProfileDocumentRepository.DocumentRequest(inn, null))
            // Runs in the same coroutine, only after the INN is added.
            startInnCheck(inn)
        }
    }

    /**
     * Logs the try-pay event, refreshes the tax cache, then forces a widget sync.
     */
    private fun startInnCheck(inn: String) {
        messages.trackTaxesEvent(
            event = R.string.firebase_logs_event_taxes_try_pay,
            params = args.extraAnalyticsParams,
        )
        progress.refreshCache()
        // The taxes of the new INN come with this sync, which runs on its own.
        loading.refreshIfNotLoading(forceFetch = true)
    }

    /**
     * Ignores every request key except the passport-help one, and never reads the bundle. When
     * opened from TAX_DOCS it only shows a loading error. Otherwise it goes back and navigates to
     * the add-documents screen with PASSPORT as the type.
     */
    fun handleResult(bundle: Bundle, requestKey: String) {
        if (requestKey != REQUEST_INN_KEY_HELP_OPEN_PASSPORT) return
        if (isTaxDocs) {
            viewState.showLoadingError()
            return
        }

        passportRouter.back()
        val args = AddTaxDocsArgs(
            addType = DocumentType.PASSPORT,
        )

        passportRouter.router().navigateTo(args)
    }

    fun showInnHint() {
        // The event is logged only once
        if (!hintShown) {
            hintShown = true
            messages.sendEvent(
                args.extraAnalyticsParams,
                R.string.firebase_analytics_screen_taxes_docs_add_inn_without_a_trash_can,
            )
        }
        viewState.showEmptyState()
    }

    private companion object {
        /**
         * Minimum INN length in validateInn: inputs of 11 characters or fewer are rejected.
         */
        const val INN_LENGTH = 12
        const val REQUEST_INN_KEY_HELP_OPEN_PASSPORT = "request_inn_key_help_open_passport"
    }
}
