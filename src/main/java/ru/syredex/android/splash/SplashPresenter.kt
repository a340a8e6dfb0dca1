package ru.syredex.android.splash

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.SendTokenWorker
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog
import ru.syredex.android.support.SupportPresenter
import moxy.presenterScope
import unnamed.Analytics2
import unnamed.AppConfigRepository
import unnamed.BackupTransferManager
import unnamed.ContentRepository
import unnamed.DispatcherProvider
import unnamed.ErrorActionHandler
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.Feedback
import unnamed.FirstLaunchDeeplinkFetch
import unnamed.LoadResult
import unnamed.Analytics as Navigator
import unnamed.NotificationHelper
import unnamed.OnboardingScreen
import unnamed.Preferences as PreferencesStore
import unnamed.ResourceFormatter
import unnamed.ReviewListenerRegistry
import unnamed.ResultRegistry
import unnamed.SplashView
import unnamed.StartupParams
import unnamed.StartupSync

class SplashPresenter constructor(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val notificationRepository: StartupSync,
    private val appSettings: NotificationHelper,
    private val permissionChecker: FeatureToggles,
    private val sharedPrefs: PreferencesStore,
    private val analytics: EventTracker,
    private val screenRouter: Analytics2,
    private val dataStore: ErrorReporter,
    private val webViewUrlProvider: ContentRepository,
    private val resources: ResourceFormatter,
    private val configRepository: AppConfigRepository,
    private val router: Navigator,
    private val startupParams: StartupParams,
    private val deferredDeeplinkTracker: FirstLaunchDeeplinkFetch,
    private val tokenStorage: BackupTransferManager,
) : BaseCoroutinePresenter<SplashView>(dispatcherProvider),
    ReviewListenerRegistry by ResultRegistry(SplashPresenter::class.java.name) {

    class SupportRequest(
        val message: String,
        val titleRes: Int,
        val source: Feedback.ScreenSource,
    ) {
        /**
         * Defaults to the crash error title and the SUPPORT source.
         */
        constructor(message: String) : this(message, R.string.crash_error_title, Feedback.ScreenSource.SUPPORT)
    }

    var pendingNotificationAction: StartupSync.Result? = null
    var supportPresenter: SupportPresenter? = null
    lateinit var onReadyToOpenMainScreen: () -> Unit

    private val resultRegistration = registerListener(null) { request, _ ->
        router.openScreen(request)
    }

    /**
     * Captures the back transaction before the fetch, so the deeplink lands on the transaction
     * that was current when the fetch began. The event is tracked whatever the fetch returns.
     */
    private suspend fun handleDeferredDeeplink() {
        val backTransaction = router.getBackTransaction()
        val deferredDeeplink = withContext(deferredDeeplinkTracker.dispatchers.io()) {
            deferredDeeplinkTracker.fetch()
        }
        backTransaction.setDeeplink(deferredDeeplink)
        deferredDeeplinkTracker.analytics.trackLabelledEvent("event_deferred_deeplink", deferredDeeplinkTracker.eventParams)
    }

    /**
     * A non-blank startup URL wins over every other path. Otherwise toggle 10002 decides whether
     * web content may come before the main screen.
     */
    private suspend fun handleNotificationState(notificationStateResult: StartupSync.Result.Success) {
        val isWebViewEnabled = hasStartupUrl()
        if (isWebViewEnabled) {
            showWebViewAsFirstScreen()
            return
        }

        if (permissionChecker.isEnabled(10002)) {
            showWebViewAfterSplash { openMainScreen(notificationStateResult) }
        } else {
            openMainScreen(notificationStateResult)
        }
    }

    /**
     * A null backup result continues normal startup, but only for Success results; any other
     * result ends here with nothing shown. A non-null result queues the token worker and hands off
     * through the back transaction.
     */
    private suspend fun enqueueTokenSync(notificationStateResult: StartupSync.Result) {
        val intentData = tokenStorage.checkAndStartBackup()
        if (intentData == null) {
            presenterScope.launch {
                if (notificationStateResult is StartupSync.Result.Success) {
                    handleNotificationState(notificationStateResult)
                }
            }
            return
        }
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(SendTokenWorker::class.java).build())
        router.getBackTransaction().sendResult(
            BackupTransferManager.BackupInfo(
                transferCode = intentData.transferCode,
                deviceModel = intentData.deviceModel,
                deviceInfo = notificationStateResult,
                source = resultRegistration.requestKey,
            )
        )
        viewState.setLoading(false)
    }

    private suspend fun fetchStartupUrl(): String? {
        return configRepository.getAppConfig().features?.firstScreenUrl
    }

    /**
     * Blank counts as absent, the same test used in showWebViewAsFirstScreen.
     */
    private suspend fun hasStartupUrl(): Boolean {
        val payload = fetchStartupUrl()
        return !payload.isNullOrBlank()
    }

    /**
     * Both branches finish by setting loading to true. onReadyToOpenMainScreen must be assigned
     * first, or the lateinit access throws.
     */
    private fun openMainScreen(notificationStateResult: StartupSync.Result.Success) {
        // On a first run, clears the stack and shows onboarding instead of the main screen.
        val wasOpen = sharedPrefs.getBoolean("pref_main_screen_was_open", false)
        if (wasOpen) {
            onReadyToOpenMainScreen()
        } else {
            val screen = router
            screen.popAll()
            screen.analytics().add(
                OnboardingScreen(
                    id = notificationStateResult.id,
                    source = notificationStateResult.source,
                    label = notificationStateResult.label,
                )
            )
        }
        viewState.setLoading(true)
    }

    private suspend fun requestNotificationPermissionIfNeeded(notificationStateResult: StartupSync.Result) {
        val result = withContext(dispatcher) {
            permissionChecker.check()
        }
        // If the permission is already granted, the prompt is skipped and startup goes straight to
        // the token step.
        if (result) {
            enqueueTokenSync(notificationStateResult)
            return
        }

        val config = configRepository.getAppConfig()
        val descriptionContent = config.features?.notifications?.permissions?.descriptionContent

        val systemEnabled = NotificationManagerCompat.from(app).areNotificationsEnabled()
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
            .getNotificationChannel("channel_id")
        // A missing channel counts as enabled, because null differs from IMPORTANCE_NONE.
        val channelEnabled = channel?.importance != android.app.NotificationManager.IMPORTANCE_NONE

        // The description is shown only while notifications are off and the config enables it
        val skipDescription = (systemEnabled && channelEnabled) ||
                (descriptionContent?.isActive != true)

        if (skipDescription) {
            showPermissionsDialog()
            return
        }

        analytics.sendEvent(2131952168)
        viewState.showPermissionsDescription(
            title = descriptionContent?.title ?: resources.getString(R.string.auth_title_default),
            text = descriptionContent?.text ?: resources.getString(R.string.auth_text_default),
            allowButtonText = descriptionContent?.allowButton ?: resources.getString(R.string.all_to_allow),
            image = descriptionContent?.image
                ?: "https://s3.static.example/static/notifications_permissions/image_for_description_1.png",
            skipButtonText = descriptionContent?.skipButton,
        )
        // Loading stays visible for one second after the description is shown.
        delay(1000)
        viewState.hideLoading()
    }

    fun onHandleNotificationsPermissionResult(accepted: Boolean, fromSettings: Boolean) {
        val resultMap = mapOf(
            "type" to if (accepted) "Accept" else "Decline",
            "with_dialog" to fromSettings,
        )
        analytics.sendEvent(resultMap, 2131952169)
        // Startup resumes only when a result was stored earlier. If it is null, only the event is
        // tracked.
        pendingNotificationAction?.let {
            presenterScope.launch { enqueueTokenSync(it) }
        }
    }

    private suspend fun showPermissionsDialog() {
        viewState.showPermissionsDialog()
        withContext(dispatcher) {
            permissionChecker.request()
        }
    }

    private fun showWebViewAfterSplash(action: () -> Unit) {
        presenterScope.launch {
            when (val result = webViewUrlProvider.load(10002)) {
                is LoadResult.Failure -> action()
                is LoadResult.Success -> {
                    // Both a failed load and any outcome other than Open fall back to action.
                    val outcome = result.data.outcome
                    if (outcome is ContentRepository.Outcome.Open) {
                        // Runs before the URL opens, so the main screen sits beneath the web
                        // content.
                        onReadyToOpenMainScreen()
                        router.router().openUrl(outcome.url)
                    } else {
                        action()
                    }
                }
            }
        }
    }

    private fun showWebViewAsFirstScreen() {
        presenterScope.launch {
            // Reloads the config. If the URL is blank by now, nothing is opened and loading is
            // left unchanged.
            val startupUrl = fetchStartupUrl()
            if (!startupUrl.isNullOrBlank()) {
                router.popAll()
                router.router().openWebView(startupUrl)
                viewState.setLoading(true)
            }
        }
    }

    /**
     * The error dialog's actions: support, retry or settings (ErrorActionHandler).
     */
    fun clickItem(type: ErrorBottomSheetDialog.ActionType, args: Bundle?) = ErrorActionHandler(this).invoke(type, args)

    override fun onFirstViewAttach() {
        // Runs in parallel and is not awaited, so the title and session refresh happen at once.
        presenterScope.launch {
            handleDeferredDeeplink()
        }
        val screenTitle: String = resources.getString(R.string.content)
        analytics.screenTitle = screenTitle
        analytics.refreshSessionExpiry()
    }
}
