/*
 * Runs the passport-entry screen. On first attach it handles notification args and sends screen
 * analytics. The view pushes name-field values and a checkbox state into it. submit checks the
 * birthday and passport number and either shows errors under the field ids or calls the passport
 * interactor. onPassportResult then syncs taxes and widgets, shows an error, or opens a captcha
 * dialog. The captcha dialog carries captchaListener's key. submitCaptcha sends a code on
 * according to args.sourceFrom.
 */
package ru.syredex.android.taxes.add.v1.passport

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.AddPassportView
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BackendApi
import unnamed.CaptchaV1ResultHandler
import unnamed.CoroutineScopeLauncher
import unnamed.ResultRegistry as DefaultReviewListenerRegistry
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FinanceScreenSearch
import unnamed.MarketArgs
import unnamed.MarketArgs.SourceType
import unnamed.PassportInteractor
import unnamed.ResourceFormatter
import unnamed.ReviewAvailabilityChecker
import unnamed.ReviewListenerRegistry
import unnamed.TaxSyncModel
import unnamed.WidgetSyncModel
import unnamed.applySourceFromIntent
import unnamed.handleNotificationArgs
import unnamed.viewModelScope

class AddPassportV1Presenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App?,
    private val passportInteractor: PassportInteractor,
    private val eventTracker: EventTracker,
    private val taxSyncModel: TaxSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val notificationModel: NotificationModel?,
    private val pushNotifier: PushNotifier,
    private val reviewChecker: ReviewAvailabilityChecker,
    private val fineSearchRepository: FinanceScreenSearch?,
    private val navigator: Analytics,
    private val backendApi: BackendApi,
    errorReporter: ErrorReporter,
    private val resources: ResourceFormatter
) : BaseCoroutinePresenter<AddPassportView>(dispatcherProvider), ArgsHolder<MarketArgs>,
    ReviewListenerRegistry by DefaultReviewListenerRegistry(AddPassportV1Presenter::class.java.name) {

    /**
     * Holds the digits-only passport number from the last submit that passed validation.
     */
    private var submittedPassportNumber: String? = null

    private var searchParams: FinanceScreenSearch.FineSearchParams? = null

    val argsHolder = ArgsHolder2<MarketArgs>()

    override var args: MarketArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }


    private val passportSeries = MutableSharedFlow<String>(replay = 1)

    private val passportNumber = MutableSharedFlow<String>(replay = 1)

    /**
     * Replays its latest value to new collectors. It is set to false when the view first attaches.
     */
    private val isCaptchaResultInProgress = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * Its key is passed to showCaptchaDialog, so the dialog can be tied back to this registration.
     */
    private val captchaListener =
        registerListener(null, CaptchaV1ResultHandler(this))

    private val scopeLauncher =
        CoroutineScopeLauncher(this::viewModelScope, backendApi, errorReporter)

    override fun onFirstViewAttach() {
        viewModelScope.launch {
            isCaptchaResultInProgress.emit(false)

            // Reads args once, so every step in this coroutine uses the same value.
            val args = args
            notificationModel?.let { handleNotificationArgs(args, it, pushNotifier) }
            applySourceFromIntent(args, eventTracker)

            eventTracker.sendEvent(args.extraAnalyticsParams, R.string.an_tax_name_input_screen)

            // Screens opened from tax docs do not send the search-start event.
            if (args.sourceFrom != SourceType.TAX_DOCS) {
                eventTracker.trackTaxesEvent(
                    R.string.an_taxes_search_start_screen,
                    params = args.extraAnalyticsParams
                )
            }

            // The registration actions are shown only when a review is not allowed.
            viewState.showRegistrationActions(!reviewChecker.isReviewAllowed())
        }
    }

    fun submitCaptcha(code: String) {
        with(eventTracker) {
            trackTaxesEvent(R.string.an_taxes_captcha_send_tap, params = args.extraAnalyticsParams)
            sendEvent(args.extraAnalyticsParams, R.string.an_captcha_input_action)
        }

        // Both caches are refreshed before the coroutine starts, whatever the source turns out to
        // be.
        taxSyncModel.refreshCache()
        widgetSyncModel.refreshIfNotLoading(true)
        viewModelScope.launch {
            // FINANCE_SCREEN repeats the search with the code and does nothing if fineSearchRepository
            // is null. TAX_DOCS refreshes documents with the code. Any other source throws inside
            // the coroutine.
            when (val source = args.sourceFrom) {
                SourceType.FINANCE_SCREEN ->
                    fineSearchRepository?.search(searchParams!!.setCaptcha(code))
                SourceType.TAX_DOCS ->
                    passportInteractor.refreshDocuments(code, args.extraAnalyticsParams)
                else -> error("Unexpected screen $source")
            }
        }
    }

    /** The full name typed in the name fields, by field (view id). */
    private val nameParts = LinkedHashMap<Int, String>()
    private var isChecked = false

    fun onValueChanged(viewId: Int, value: String) {
        // Values are trimmed. A later value for the same view id replaces the earlier one.
        nameParts[viewId] = value.trim()
    }

    fun onCheckedChanged(checked: Boolean) {
        isChecked = checked
    }

    /** The date field's focus: leaving it checks nothing before the form is sent. */
    fun onDateFocusChanged(hasFocus: Boolean) = Unit

    /**
     * The form as the page sends it (field id to text): the birthday (dd.mm.yyyy) first, then the
     * passport number (ten digits), with the name fields typed before (surname, name, patronymic in
     * the page's order). Errors go back under the field ids; a valid passport is added to the profile
     * and the taxes are synced, or the error or the captcha the backend asks for is shown.
     */
    suspend fun submit(data: Map<Int, String>) {
        // Only the first two entries are used, in the map's iteration order. The map needs at
        // least two entries, or destructuring throws.
        val (date, number) = data.entries.toList()
        // Non-digits are dropped before the length check, so "1234 567890" gives 10 digits and
        // passes.
        val digits = number.value.filter { it.isDigit() }
        val errors = LinkedHashMap<Int, String>()
        // Each field gets at most one error. A blank value gets the empty-text message; any other
        // failed check gets the params error.
        fun check(field: Map.Entry<Int, String>, ok: Boolean) {
            if (field.value.isBlank()) errors[field.key] = resources.getString(R.string.add_base_empty_text)
            else if (!ok) errors[field.key] = resources.getString(R.string.passport_register_params_error)
        }
        // Parsing uses the pattern dd.MM.uuuu, so "05.03.1990" parses. "5.3.1990" fails, because
        // the pattern needs two-digit day and month.
        check(date, runCatching { java.time.LocalDate.parse(date.value, java.time.format.DateTimeFormatter.ofPattern("dd.MM.uuuu")) }.isSuccess)
        check(number, digits.length == 10)
        // Any error stops here, before loading starts and before the passport number is stored.
        if (errors.isNotEmpty()) {
            viewState.showPassportValidationResult(errors)
            return
        }
        viewState.hideKeyboard()
        viewState.showLoading()
        submittedPassportNumber = digits
        // Name parts are ordered by view id, not by typing order, and padded with blanks. For
        // example, with only ids 5 and 7 filled as "A" and "B", surname is "A", name is "B" and
        // patronymic is "".
        val (surname, name, patronymic) = nameParts.toSortedMap().values.toList() + listOf("", "", "")
        val result = passportInteractor.addPassport(digits, date.value, surname, name, patronymic, null)
        // Loading is hidden before the result is handled, so an error or captcha dialog appears
        // over the content.
        viewState.showContent()
        onPassportResult(result)
    }

    private fun onPassportResult(result: unnamed.Result<Exception, *>) {
        when (result) {
            is unnamed.Result.Success -> {
                eventTracker.sendEvent(args.extraAnalyticsParams, R.string.an_captcha_input_action)
                taxSyncModel.refreshCache()
                widgetSyncModel.refreshIfNotLoading(true)
                viewState.sendAcceptClick()
            }
            is unnamed.Result.Failure -> {
                val error = result.error
                // A VerificationResult opens the captcha at its URL. Every other failure is turned
                // into a bundle and shown as an error.
                if (error is unnamed.VerificationResult) viewState.showCaptchaDialog(unnamed.UrlArgs(error.url), captchaListener.key)
                else viewState.showError(unnamed.AppUtils.errorToBundle(error))
            }
        }
    }
}
