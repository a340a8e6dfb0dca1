/*
 * Saves the notifications-enabled flag and the token in preferences, then hands the token to
 * AppsFlyer, all on the repository's IO dispatcher.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.withContext

class CompareAndSendTokenCoroutine(
    private val registerer: TokenRepository,
    private val notificationsEnabled: Boolean,
    private val token: String
) {

    suspend operator fun invoke() {
        withContext(registerer.dispatchers.io()) {
            registerer.preferences.writeBoolean(
                key = "pref_are_notifications_enabled_sent_value",
                value = notificationsEnabled
            )

            registerer.preferences.writeString("gcm_register_token", token)

            // Runs after both preference writes, so if this call throws, the token is already
            // saved.
            AppsFlyerLib.getInstance().updateServerUninstallToken(registerer.context, token)
        }
    }
}
