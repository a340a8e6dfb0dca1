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
import unnamed.AppmetricaDefferedLinkManager
import unnamed.Result
import unnamed.Analytics
import unnamed.NotificationHelper
import unnamed.Preferences as PreferencesStore
import unnamed.ResourceFormatter
import unnamed.ReviewListenerRegistry
import unnamed.ResultRegistry
import unnamed.SplashView
import unnamed.AppNotificationSetup as StartupParams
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
    private val router: Analytics,
    private val startupParams: StartupParams,
    private val deferredDeeplinkTracker: AppmetricaDefferedLinkManager,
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

    var pendingNotificationAction: StartupSync.SyncResult? = null
    var supportPresenter: SupportPresenter? = null
    /** The main screen step; SplashActivity opens MainActivity, a fragment host sets its own. */
    var onReadyToOpenMainScreen: () -> Unit = { viewState.openMain() }

    val tracker: EventTracker
        get() = analytics

    /** The transfer-from-backup screen's answer: the start result it was handed, with which the start goes on. */
    private val resultRegistration = registerListener(null) { _, result ->
        (result.get(unnamed.ActivityNavigator.KEY_DATA) as? StartupSync.SyncResult.Data)?.let { presenterScope.launch { handleNotificationState(it) } }
    }

    /**
     * Captures the back transaction before the fetch, so the deeplink lands on the transaction
     * that was current when the fetch began; the first launch is then marked done, so the link
     * opens once. The event is tracked whatever the fetch returns.
     */
    private suspend fun handleDeferredDeeplink() {
        val backTransaction = router.router()
        val deferredDeeplink = withContext(deferredDeeplinkTracker.dispatchers.io()) {
            deferredDeeplinkTracker.fetch()
        }
        if (deferredDeeplink.isNotEmpty()) {
            backTransaction.openDeepLink(deferredDeeplink)
        }
        deferredDeeplinkTracker.setNotFirstLaunch()
        deferredDeeplinkTracker.analytics.trackNamedEvent("event_deferred_deeplink", deferredDeeplinkTracker.eventParams)
    }

    /**
     * A non-blank startup URL wins over every other path. Otherwise toggle 10002 decides whether
     * web content may come before the main screen.
     */
    private suspend fun handleNotificationState(notificationStateResult: StartupSync.SyncResult.Data) {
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
     * A null backup result continues normal startup, but only for data results (the error results
     * never get here). A non-null result queues the token worker and opens the transfer-from-backup screen.
     */
    private suspend fun enqueueTokenSync(notificationStateResult: StartupSync.SyncResult) {
        val intentData = tokenStorage.checkAndStartBackup()
        if (intentData == null) {
            presenterScope.launch {
                if (notificationStateResult is StartupSync.SyncResult.Data) {
                    handleNotificationState(notificationStateResult)
                }
            }
            return
        }
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(SendTokenWorker::class.java).build())
        // Loading stops first: SplashActivity then hosts the screen below.
        viewState.setLoading(false)
        // The transfer-from-backup screen (SCREENS' "BackupInfo") answers under resultKey when it closes.
        router.router().navigateTo(
            BackupTransferManager.BackupInfo(
                transferCode = intentData.transferCode,
                deviceModel = intentData.deviceModel,
                registerResult = notificationStateResult,
                resultKey = resultRegistration.key,
            )
        )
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
     * Both branches finish by setting loading to true.
     */
    private fun openMainScreen(notificationStateResult: StartupSync.SyncResult.Data) {
        // On a first run, clears the stack and shows onboarding (the registration, with the car
        // found without STS if any) instead of the main screen.
        val wasOpen = sharedPrefs.getBoolean("pref_main_screen_was_open", false)
        if (wasOpen) {
            onReadyToOpenMainScreen()
        } else if (permissionChecker.isEnabled(305) && !sharedPrefs.getBoolean("pref_was_shown_welcome", false)) {
            // The welcome pages come once first (feature 305); their last button opens the registration.
            router.popAll()
            viewState.openWelcome(ru.syredex.android.registration.welcome.WelcomeActivity.ServiceType.FINES_FIRST)
        } else {
            val screen = router
            screen.popAll()
            viewState.openRegistration(
                notificationStateResult.id,
                notificationStateResult.plate,
                notificationStateResult.region,
            )
        }
        viewState.setLoading(true)
    }

    private suspend fun requestNotificationPermissionIfNeeded(notificationStateResult: StartupSync.SyncResult) {
        val result = withContext(uiContext) {
            startupParams.check()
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
                (descriptionContent?.isVisible != true)

        if (skipDescription) {
            showPermissionsDialog()
            return
        }

        analytics.sendEvent(2131952168)
        viewState.showPermissionsDescription(
            title = descriptionContent?.title ?: resources.getString(R.string.auth_title_default),
            text = descriptionContent?.description ?: resources.getString(R.string.auth_text_default),
            allowButtonText = descriptionContent?.buttonText ?: resources.getString(R.string.all_to_allow),
            image = descriptionContent?.imageUrl
                ?: "https://s3.static.example/static/notifications_permissions/image_for_description_1.png",
            skipButtonText = descriptionContent?.skipButton?.text,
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
        withContext(uiContext) {
            startupParams.request()
        }
    }

    private fun showWebViewAfterSplash(action: () -> Unit) {
        presenterScope.launch {
            when (val result = webViewUrlProvider.loadResult(10002)) {
                is Result.Failure -> action()
                is Result.Success -> {
                    // Both a failed load and any promo other than a full screen page fall back to
                    // action.
                    val outcome = result.value.promoType
                    if (outcome is ContentRepository.PromoContent.FullScreen) {
                        // Runs before the URL opens, so the screen that action chooses sits
                        // beneath the web content.
                        action()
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
                // Loading stops: SplashActivity attaches its navigator, which applies the two commands.
                viewState.setLoading(false)
            }
        }
    }

    /**
     * The start: the sync, then the notification step; a failure (no network included) shows the
     * error dialog, whose retry action runs it again.
     */
    suspend fun startLoading() {
        viewState.setLoading(true)
        when (val result = notificationRepository.register()) {
            is StartupSync.SyncResult.NoConnection -> viewState.showErrorDialog(
                resources.getString(R.string.error_no_internet),
                R.string.error_bottom_dialog_retry,
                ErrorBottomSheetDialog.ActionType.RETRY,
            )
            is StartupSync.SyncResult.Failure -> viewState.showErrorDialog(
                result.message ?: resources.getString(R.string.error_something_has_gone_wrong),
                R.string.error_bottom_dialog_retry,
                ErrorBottomSheetDialog.ActionType.RETRY,
            )
            is StartupSync.SyncResult.Data -> {
                // Kept for the permission result, which resumes the start from here.
                pendingNotificationAction = result
                requestNotificationPermissionIfNeeded(result)
            }
        }
    }

    /**
     * The error dialog's support action: the support text, with the push message if the screen
     * was opened from one.
     */
    fun openSupport(extras: Bundle?) {
        val text = extras?.getString("message_extra")
            ?.let { resources.getFormattedArg(R.string.push__message_support, it) }
            .orEmpty()
        viewState.showSupportDialog(text)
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
        presenterScope.launch {
            startLoading()
        }
        val screenTitle: String = resources.getString(R.string.content)
        analytics.screenTitle = screenTitle
        analytics.refreshSessionExpiry()
    }
}
