package ru.syredex.android.registration.inner.dl

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.profile.top.ProfileSection
import unnamed.AddDlView
import unnamed.AddProfileArgs
import unnamed.ApiException
import unnamed.CaptchaResultListener
import unnamed.ContextOffersRepository
import unnamed.DispatcherProvider
import unnamed.DocumentRepository2
import unnamed.EventTracker
import unnamed.FeatureDataLoader
import unnamed.FeatureToggles
import unnamed.FineSyncModel
import unnamed.Analytics as Navigator
import unnamed.OperationType
import unnamed.PaymentStateHolder
import unnamed.RegistrationStateObserver
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ReviewListenerRegistry
import unnamed.ReviewListenerRegistryImpl
import unnamed.Tracker
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.WidgetSyncModel
import unnamed.isNetworkError

/**
 * Presenter for entering a driver licence number in ADD or REGISTRATION flow; it also forwards
 * captcha results through listenerRegistry.
 */
class AddDlPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val resources: Resources,
    private val toaster: EventTracker,
    private val featureToggles: FeatureToggles,
    private val preferences: FineSyncModel,
    private val analytics: WidgetSyncModel,
    private val router: DocumentRepository2,
    private val repository: PaymentStateHolder,
    private val tracker: Tracker,
    private val threadPolicy: FeatureDataLoader,
    private val stringProvider: ResourceFormatter,
    private val navigator: Navigator,
    private val argsProvider: ContextOffersRepository,
) : BaseCoroutineWithRxPresenter<AddDlView>(dispatcherProvider),
    ReviewListenerRegistry {

    private val listenerRegistry = ReviewListenerRegistryImpl(AddDlPresenter::class.java.name)

    var startedAtMillis: Long = 0
    var lastInput: String? = null
    var isLoading = false
    var fromOrganization = false
    var fromSplash = false
    var lastUpdated: Long? = null
    var isAgreed = false
    var flow: OperationType = OperationType.ADD
    var title: String = stringProvider.getString(R.string.field_dl_number_title)
    var inputValue: String = ""

    /**
     * Registered once at construction with a null key; its key goes to the captcha dialog so the
     * result reaches CaptchaResultListener.
     */
    val stateHandle = listenerRegistry.registerListener(null, CaptchaResultListener(this))

    public override fun onFirstViewAttach() {
        startedAtMillis = System.currentTimeMillis()

        presenterScope.launch {
            val resources = this@AddDlPresenter.resources
            fromSplash = featureToggles.isEnabled(442)

            val screenTitle = when (flow) {
                OperationType.ADD -> R.string.analytics_screen_basic_title2_ADD
                OperationType.REGISTRATION -> R.string.analytics_screen_basic_title2_REGISTRATION
            }

            val param1Title = resources.getString(R.string.analytics_param_1_title2_add)
            toaster.sendEvent(mapOf(param1Title to title), screenTitle)

            when (flow) {
                OperationType.ADD -> viewState.setupTitle(
                    title = resources.getString(R.string.field_dl_number_hint),
                    isEditEnabled = true
                )

                // In REGISTRATION, the field is editable only after agreement, and the offer link
                // stays visible until then.
                OperationType.REGISTRATION -> viewState.setupTitle(
                    title = resources.getString(R.string.field_dl_number_reg_hint),
                    isEditEnabled = isAgreed
                )
            }

            viewState.setOfferLinkVisibility(flow == OperationType.REGISTRATION && isAgreed.not())
            viewState.initSkipAndInfoFields(isAgreed)

            // Keeps any value set earlier; the repository timestamp only fills a null.
            lastUpdated = lastUpdated ?: repository.timestamp
        }
    }

    // True when notifications (or the app's channel) are off and the offer feature is enabled.
    private suspend fun shouldOfferNotifications(): Boolean {
        val notificationsEnabled = NotificationManagerCompat.from(app).areNotificationsEnabled()
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel("channel_id")
        // A channel that does not exist yet counts as enabled; only an explicit IMPORTANCE_NONE
        // blocks it.
        val channelEnabled = channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        val canNotify = notificationsEnabled && channelEnabled
        val isOfferEnabled = featureToggles.isEnabled(328)
        return !canNotify && isOfferEnabled
    }

    fun submit() {
        when (flow) {
            OperationType.ADD -> {
                // The number is captured now, so edits made while the request runs do not change
                // what was submitted.
                val number = inputValue
                presenterScope.launch {
                    runCatching { router.addDriverLicense(number) }
                        .onSuccess { result ->
                            if (result is VerificationResult) showVerificationResult(result) else onNextClicked()
                        }
                        .onFailure { handleError(it) }
                }
            }

            OperationType.REGISTRATION -> {
                val number = inputValue
                val observer = RegistrationStateObserver(this, number)
                repository.state
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(observer)
                // Tracked in disposables so that clearing them, as showVerificationResult does,
                // stops this observation.
                disposables.add(observer)
            }
        }
    }

    fun onNextClicked() {
        // Branch order is the priority: organization beats splash, and splash beats the default
        // exit.
        when {
            fromOrganization -> navigator.router().navigateTo(
                AddProfileArgs(
                    section = ProfileSection.ORGANIZATION,
                    title = title,
                    operationType = flow,
                )
            )

            // Launched because shouldOfferNotifications suspends.
            fromSplash -> presenterScope.launch {
                navigator.finishRegistration(shouldOfferNotifications())
            }

            else -> {
                // The stack is cleared before the main screen opens, so back does not return into
                // registration.
                navigator.exitToRoot()
                Navigator.open(navigator.mainScreen())
            }
        }
    }

    fun showVerificationResult(verificationResult: VerificationResult) {
        viewState.showContent()
        viewState.showCaptchaDialog(UrlArgs(url = verificationResult.url), stateHandle.key)
        // Drops pending subscriptions, such as a registration observer, while the captcha dialog
        // is shown.
        disposables.clear()
    }

    fun handleError(throwable: Throwable) {
        toaster.trackEventById(R.string.toast_register_failed)
        var message = resources.getString(R.string.general_err_msg)
        val infinitiveVerb = flow == OperationType.REGISTRATION

        when {
            throwable is ApiException -> {
                // A server message replaces the generic text unless it is null; the network check
                // runs only for non-API errors.
                message = throwable.error.message ?: message
            }

            throwable.isNetworkError() -> {
                message = resources.getString(R.string.general_err_msg_no_network)
            }
        }

        viewState.showContent()
        viewState.showErrorDialog(message, infinitiveVerb)
    }

    // Listeners are always registered without a key.
    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener = listenerRegistry.registerListener(null, listener)

    override fun listeners(): ArrayList<ReviewListenerRegistry.KeyWithListener> = listenerRegistry.listeners()

    override fun onResult(bundle: Bundle, key: String) {
        listenerRegistry.onResult(bundle, key)
    }
}
