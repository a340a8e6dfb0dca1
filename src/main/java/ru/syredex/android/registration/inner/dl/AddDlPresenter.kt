/*
 * Drives the screen where a driver's licence number is entered, either added at once or after a
 * registration finishes. onSubmitClick stores the number and calls submit. In the ADD flow the
 * request goes out at once; in the REGISTRATION flow it waits for the repository state stream to
 * reach Complete or Error. Success moves on through onNextClicked. A verification failure opens a
 * captcha dialog, and its result comes back through stateHandle, which stores the token and
 * submits again; other failures show an error dialog. The flow is read from the arguments and used
 * on first attach, so readArguments comes first, otherwise the default ADD flow applies.
 */
package ru.syredex.android.registration.inner.dl

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.BadParcelableException
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.core.app.NotificationManagerCompat
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.profile.top.ProfilePresenter.DocumentType
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AddDlView
import unnamed.ApiException
import unnamed.DispatcherProvider
import unnamed.DocumentRepository2
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.FineSyncModel
import unnamed.Analytics
import unnamed.OperationType
import unnamed.PaymentStateHolder
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ReviewListenerRegistry
import unnamed.ResultRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.WidgetSyncModel
import unnamed.getParcelableCompat
import unnamed.isNetworkError

class AddDlPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    val resources: Resources,
    val toaster: EventTracker,
    private val featureToggles: FeatureToggles,
    private val preferences: FineSyncModel,
    private val analytics: WidgetSyncModel,
    private val router: DocumentRepository2,
    private val repository: PaymentStateHolder,
    private val stringProvider: ResourceFormatter,
    private val navigator: Analytics,
) : BaseCoroutineWithRxPresenter<AddDlView>(dispatcherProvider),
    ReviewListenerRegistry {

    /**
     * Holds the captcha listener; its state is written out through saveState under the caller's
     * key.
     */
    private val listenerRegistry = ResultRegistry(AddDlPresenter::class.java.name)

    /** The token of a passed captcha, sent with the next request. */
    var captchaToken: String? = null

    var startedAtMillis: Long = 0
    var lastInput: String? = null
    var isLoading = false
    /**
     * Set from the arguments; when true, the next step opens the organization screen and is chosen
     * before every other route.
     */
    var fromOrganization = false
    /**
     * Set from feature toggle 442 inside the first-attach coroutine, so it stays false until that
     * coroutine runs.
     */
    var fromSplash = false
    var lastUpdated: Long? = null
    /**
     * Stays false until onAgreementClick; in the REGISTRATION flow it keeps the progress shown and
     * the next button hidden.
     */
    var isAgreed = false
    var flow: OperationType = OperationType.ADD
    /**
     * Resolved once at construction and sent as the value of the analytics parameter on first
     * attach.
     */
    var title: String = stringProvider.getString(R.string.field_dl_number_title)
    /**
     * submit always sends this value, so a retry resends the last entered number.
     */
    var inputValue: String = ""

    /**
     * Registered once at construction with a null key; its key goes to the captcha dialog. A
     * passed captcha (a Token) sends the licence again with its token.
     */
    val stateHandle = listenerRegistry.registerListener(null) { _, data ->
        val captchaState = try {
            // The class loader is set so CaptchaState can be unmarshalled; a malformed bundle
            // becomes null and is ignored.
            data.classLoader = CaptchaState::class.java.classLoader
            data.getParcelableCompat("KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Null or any state other than a Token leaves the screen as it is.
        if (captchaState is CaptchaState.Token) {
            captchaToken = captchaState.token
            submit()
        }
    }

    /**
     * The fragment's arguments (AddDlFragment.newInstance): the flow and whether the organization
     * screen follows.
     */
    fun readArguments(arguments: Bundle) {
        flow = OperationType.fromValue(arguments.getString("argument_type"))
        fromOrganization = arguments.getBoolean("argument_is_need_to_open_organization")
    }

    public override fun onFirstViewAttach() {
        startedAtMillis = System.currentTimeMillis()

        presenterScope.launch {
            val resources = this@AddDlPresenter.resources
            fromSplash = featureToggles.isEnabled(442)

            // Exhaustive over the two flows, so a new OperationType value needs a branch here and
            // below.
            val screenTitle = when (flow) {
                OperationType.ADD -> R.string.analytics_screen_basic_title2_ADD
                OperationType.REGISTRATION -> R.string.analytics_screen_basic_title2_REGISTRATION
            }

            val param1Title = resources.getString(R.string.analytics_param_1_title2_add)
            toaster.trackEvent(mapOf(param1Title to title), screenTitle)

            when (flow) {
                OperationType.ADD -> viewState.setToolbarTitle(
                    title = resources.getString(R.string.field_dl_number_hint),
                    isDlPresent = true
                )

                OperationType.REGISTRATION -> viewState.setToolbarTitle(
                    title = resources.getString(R.string.field_dl_number_reg_hint),
                    isDlPresent = isAgreed
                )
            }

            // For example, REGISTRATION with isAgreed false shows the progress and hides the next
            // button, while ADD with isAgreed false hides both.
            viewState.setProgressVisible(flow == OperationType.REGISTRATION && isAgreed.not())
            viewState.setNextButtonVisible(isAgreed)

            // Fills lastUpdated only once; a value already set is kept.
            lastUpdated = lastUpdated ?: repository.timestamp
        }
    }

    // True when notifications (or the app's channel) are off and the offer feature is enabled.
    private suspend fun shouldOfferNotifications(): Boolean {
        val notificationsEnabled = NotificationManagerCompat.from(app).areNotificationsEnabled()
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel("channel_id")
        // A missing channel counts as enabled; only importance NONE means the user turned it off.
        val channelEnabled = channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        val canNotify = notificationsEnabled && channelEnabled
        val isOfferEnabled = featureToggles.isEnabled(328)
        // For example, notifications off with toggle 328 on gives true; notifications on gives
        // false whatever the toggle.
        return !canNotify && isOfferEnabled
    }

    fun submit() {
        when (flow) {
            OperationType.ADD -> {
                // The number is captured before launching, so a later change to inputValue does
                // not alter this request.
                val number = inputValue
                presenterScope.launch {
                    addDriverLicense(number)
                }
            }

            OperationType.REGISTRATION -> {
                val number = inputValue
                // The licence goes in once the registration (the cache) has a result; a failed
                // registration shows its error.
                val observer = repository.state
                    .filter { it is PaymentStateHolder.State.Complete || it is PaymentStateHolder.State.Error }
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        if (state is PaymentStateHolder.State.Error) handleError(state.throwable)
                        else presenterScope.launch { addDriverLicense(number) }
                    }, ::handleError)
                // Kept in disposables so that clearing them, as showVerificationResult does,
                // cancels a wait that is still pending.
                disposables.add(observer)
            }
        }
    }

    fun onNextClicked() {
        when {
            fromOrganization -> navigator.router().openIntent { context ->
                AddingActivity.createIntent(context, DocumentType.ORGANIZATION)
            }

            fromSplash -> presenterScope.launch {
                // Notifications are offered first when they are off; the main screen follows.
                if (shouldOfferNotifications()) navigator.router().openPushSettings()
                // The stack is cleared before the main screen opens, so back does not return here.
                navigator.exitToRoot()
                navigator.router().openActivity(MAIN_ACTIVITY)
            }

            else -> {
                navigator.exitToRoot()
                navigator.router().openActivity(MAIN_ACTIVITY)
            }
        }
    }

    fun showVerificationResult(verificationResult: VerificationResult) {
        viewState.hideLoading()
        // The key of stateHandle routes the dialog's result back to the listener registered above.
        viewState.showCaptchaDialog(UrlArgs(url = verificationResult.url), stateHandle.key)
        // Cancels any registration wait still pending, so the licence is not sent again before the
        // captcha is passed.
        disposables.clear()
    }

    fun handleError(throwable: Throwable) {
        toaster.trackEventById(R.string.toast_register_failed)
        var message = resources.getString(R.string.general_err_msg)
        // True only in the REGISTRATION flow; the dialog uses it to choose its wording.
        val infinitiveVerb = flow == OperationType.REGISTRATION

        when {
            throwable is ApiException -> {
                // The server's own message is used when present; otherwise the generic message
                // stays.
                message = throwable.error.errorMessage ?: message
            }

            throwable.isNetworkError() -> {
                message = resources.getString(R.string.general_err_msg_no_network)
            }
        }

        viewState.hideLoading()
        viewState.showErrorDialog(message, infinitiveVerb)
    }

    private suspend fun addDriverLicense(number: String) {
        // captchaToken is never cleared after a request, so once a captcha is passed every later
        // request carries the same token.
        when (val result = router.performRequest(DocumentRepository2.Params(number, captchaToken))) {
            is unnamed.Result.Success -> onNextClicked()
            // The server may ask for a captcha first; its page is shown instead of an error.
            is unnamed.Result.Failure -> (result.error as? VerificationResult)?.let(::showVerificationResult)
                ?: handleError(result.error)
        }
    }

    /**
     * The agreement link: the field becomes editable and the next step is offered.
     */
    fun onAgreementClick() {
        isAgreed = true
        // Same as the REGISTRATION branch on first attach, but with the flag forced to true.
        viewState.setToolbarTitle(resources.getString(R.string.field_dl_number_reg_hint), true)
        viewState.setProgressVisible(false)
        viewState.setNextButtonVisible(true)
    }

    fun onSubmitClick(number: String) {
        // Stored before submitting, so onRetryClick and the captcha listener can resend the same
        // number.
        inputValue = number
        submit()
    }

    fun onRetryClick() {
        submit()
    }

    /** The licence error's link: where to find the number. */
    fun onErrorClick() {
        navigator.router().openHelp()
    }

    fun onBackClick() {
        navigator.back()
    }

    // Listeners are always registered without a key.
    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener = listenerRegistry.registerListener(null, listener)

    /**
     * Delegates to the registry, which holds the registered listeners.
     */
    override fun getItems(): ArrayList<*> = listenerRegistry.getItems()

    /**
     * Delegates to the registry, which writes its state into the bundle under the given key.
     */
    override fun saveState(bundle: Bundle, key: String) {
        listenerRegistry.saveState(bundle, key)
    }

    private companion object {
        /**
         * Passed to openActivity as a fully qualified class name, not as a class reference.
         */
        const val MAIN_ACTIVITY = "ru.syredex.android.main.MainActivity"
    }
}
