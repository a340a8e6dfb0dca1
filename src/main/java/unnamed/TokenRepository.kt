package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.syredex.android.common.notification.NotificationModel

/**
 * Registers the device's push token with the backend (POST token): the token, the app version,
 * whether notifications are enabled and the push provider. After a successful send the token and
 * the enabled flag are stored (CompareAndSendTokenCoroutine).
 */
class TokenRepository(
    val context: Context,
    private val api: BackendApi,
    private val userController: UserController,
    private val errorReporter: ErrorReporter,
    val preferences: Preferences,
    private val eventTracker: EventTracker,
    private val strings: ResourceFormatter,
    val dispatchers: DispatcherProvider,
) {

    /** provider: a NotificationModel.PushProvider value. */
    suspend fun send(token: String, provider: Int): Result<Exception, Unit> {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // The "android" form field marks the client platform: 1 for this app.
        val result = api.registerDeviceToken(token, 1, AppUtils.versionName(context), enabled, provider)
        when (result) {
            is Result.Success -> CompareAndSendTokenCoroutine(this, enabled, token)()
            is Result.Failure -> errorReporter.report(result.error, true)
        }
        return result
    }

    /** Reports the device while no push token is known (an empty token). */
    suspend fun sendEmpty(): Result<Exception, Unit> =
        send("", NotificationModel.PushProvider.FIREBASE.value)

    /** Sends the stored token again (the Flutter side asks for it); none stored: the empty request. */
    suspend fun sendToken(): Result<Exception, Unit> {
        val token = preferences.getString("gcm_register_token", "").orEmpty()
        return if (token.isNotBlank()) send(token, NotificationModel.PushProvider.FIREBASE.value) else sendEmpty()
    }
}
