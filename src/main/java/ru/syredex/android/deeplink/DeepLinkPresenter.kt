/*
 * Turns one incoming intent into one action and then closes the screen. Inside presenterScope,
 * handleIntent tries three paths in order. First, shouldHandleIntent checks for the diagnostic
 * link or a test-data import. Next, it looks for a push payload parcelled under
 * "EXTRA_NOTIFICATION_DATA". Otherwise it treats the intent's URI as a deep link. The push and
 * link paths both load or create the profile and end in DeepLinkHandler.handleDeepLink with the
 * current user. Any failure other than cancellation shows a generic error, and requestSupport
 * builds the support text from that error's payload.
 */
package ru.syredex.android.deeplink

import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.notification.DeepLinkHandler
import ru.syredex.android.common.notification.NotificationProcessor
import ru.syredex.android.common.notification.Push
import ru.syredex.android.common.test.TestHelper
import unnamed.EventTracker as AnalyticsManager
import unnamed.Preferences as AppPreferences
import ru.syredex.android.common.notification.NotificationRepository as NotificationSettings
import unnamed.UserController as ConfigRepository
import unnamed.DeepLinkView
import unnamed.DispatcherProvider
import unnamed.Analytics
import unnamed.ProfileRepository2 as ProfileManager
import unnamed.ResourceProvider
import unnamed.getQueryParams

internal class DeepLinkPresenter(
    dispatcherProvider: DispatcherProvider,
    private val context: ResourceProvider,
    private val configRepository: ConfigRepository,
    private val preferences: AppPreferences,
    private val navigator: Analytics,
    private val notificationHandler: DeepLinkHandler,
    private val profileManager: ProfileManager,
    private val notificationSettings: NotificationSettings,
    private val analytics: AnalyticsManager,
    private val testMode: TestHelper,
) : BaseCoroutineWithRxPresenter<DeepLinkView>(dispatcherProvider) {

    private var router: Analytics? = null

    /**
     * Both hosts hand every incoming intent here: test data and the diagnostic link first, then a
     * push's data, else the link itself; the screen finishes once it is handled. A failure is
     * shown with retry and support.
     */
    fun handleIntent(intent: Intent) {
        presenterScope.launch {
            try {
                if (!shouldHandleIntent(intent) && !handleNotificationIntent(intent)) {
                    handleDeepLink(intent)
                }
                // This is reached only when handling succeeded. On failure the screen stays open
                // to show the error.
                viewState.finishScreen()
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this branch a presenter
                // destroyed mid-handling would show the error dialog.
                throw e
            } catch (e: Exception) {
                viewState.showError(context.getString(R.string.common_error_message))
            }
        }
    }

    /**
     * Support from the error dialog: the message of the failed link ("message_extra") goes into
     * the support text, as on the splash.
     */
    fun requestSupport(payload: Bundle?) {
        // With no payload or no "message_extra", orEmpty gives an empty string, and the support
        // dialog still opens.
        val text = payload?.getString("message_extra")
            ?.let { context.getFormattedArg(R.string.push__message_support, it) }
            .orEmpty()
        viewState.showSupportDialog(text)
    }

    private suspend fun handleDeepLink(intent: Intent) {
        val user = configRepository.getUser()
        profileManager.load(ProfileManager.LoadStrategy.CHECK_OR_CREATE)
        // The sync runs in a separate coroutine that is not awaited, so the link is handled
        // without waiting for it.
        presenterScope.launch {
            profileManager.syncProfile()
        }

        val value = intent.data?.let { deepLink -> "${deepLink.host.orEmpty()}${deepLink.path.orEmpty()}" }.orEmpty()
        val details = mapOf(
            "reference" to context.getString(R.string.text_common_reference_info),
            "value" to value,
        )
        analytics.trackEvent(R.string.text_tooltip_error, details)

        // The link goes the way a push's link goes, with the intent's extras.
        withContext(uiContext) {
            // An intent without extras passes an empty Bundle.
            notificationHandler.handleDeepLink(user, intent.data?.toString().orEmpty(), intent.extras ?: Bundle())
        }
    }

    private suspend fun handleNotificationIntent(intent: Intent): Boolean {
        val data = try {
            // The class loader is set so the parcelable can be unmarshalled. A
            // BadParcelableException counts as no push data, so the intent falls through to the
            // deep-link path.
            intent.setExtrasClassLoader(NotificationProcessor.NotificationData::class.java.classLoader)
            intent.getParcelableExtra<NotificationProcessor.NotificationData>("EXTRA_NOTIFICATION_DATA")
        } catch (e: BadParcelableException) {
            null
        }

        return if (data != null) {
            val user = configRepository.getUser()
            profileManager.load(ProfileManager.LoadStrategy.CHECK_OR_CREATE)
            // A push without ids falls back to a default Push.Ids().
            val ids = data.ids ?: Push.Ids()
            val action = data.action
            // The result is true only when the link's update_profile parameter equals "true",
            // ignoring case, for example ?update_profile=TRUE. No action, no link, no parameter or
            // any other value gives false.
            val isFromProfile = action?.link?.let { Uri.parse(it).getQueryParams()["update_profile"].toBoolean() } ?: false
            // The push's data update finishes, including any children it launches, before the
            // notification is handled.
            coroutineScope {
                notificationSettings.loadPushData(ids, isFromProfile)
            }
            // Unlike handleDeepLink, this call does not switch to uiContext. Its bundle holds the
            // notification id, the tracking id and a source label instead of the intent's extras.
            notificationHandler.handleDeepLink(
                user,
                link = action?.link.orEmpty(),
                bundle = bundleOf(
                    "EXTRA_NOTIFICATION_ID" to data.notificationId,
                    "EXTRA_NOTIFICATION_TRACKING_ID" to data.trackingId,
                    "extra_source" to context.getString(R.string.screen_notifications_screen_deeplink),
                ),
            )

            // Returning true stops handleIntent from also handling the intent as a plain deep
            // link.
            true
        } else false
    }

    private suspend fun shouldHandleIntent(intent: Intent): Boolean {
        when {
            // The diagnostic link shows its info but returns false, so handleIntent still tries
            // the intent as a push and then as a deep link.
            intent.data?.toString() == "sampleapp://diag_info" -> {
                testMode.showDiagnosticInfo()
                return false
            }
            // Only an ACTION_VIEW intent with MIME type application/json and a data URI counts as
            // test data.
            intent.action != Intent.ACTION_VIEW || intent.type != "application/json" -> return false
            intent.data == null -> return false
            else -> testMode.importTestData(intent.data!!)
        }

        // True is returned only after importTestData finishes. An exception from it reaches
        // handleIntent's catch.
        return true
    }
}
