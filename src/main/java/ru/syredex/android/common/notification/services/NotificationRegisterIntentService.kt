/*
 * Registers push tokens in the background. enqueue puts an intent on the JobIntentService queue,
 * adding token data under "token_data" when it is given. onHandleWork passes that intent to the
 * registrar from the app component, along with a block that looks up the OneSignal token through
 * y1.g0() and the Firebase token. The block passes each token to registerToken with its token
 * type.
 */
package ru.syredex.android.common.notification.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.draravan.android.gms.tasks.OnSuccessListener
import com.draravan.firebase.messaging.FirebaseMessaging
import com.onesignal.y1

import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.NotificationRegistrar

class NotificationRegisterIntentService : JobIntentService() {

    private val registrar: NotificationRegistrar

    init {
        registrar = App.appComponent().notificationRegistrar()
    }

    override fun onHandleWork(intent: Intent) {
        // Whether and when this block runs is decided by handleIntent. Any null in the y1.g0()
        // chain skips only the OneSignal registration; the Firebase lookup still starts.
        registrar.handleIntent(intent) {
            y1.g0()
                ?.a()
                ?.let { pushSubscriptionState ->
                    pushSubscriptionState.d()?.let {
                        registrar.registerToken(it, NotificationModel.TokenType.ONE_SIGNAL)
                    }
                }

            // The Firebase token comes back asynchronously, so its registration can happen after
            // onHandleWork has returned, and a failed lookup registers nothing.
            FirebaseMessaging.getInstance()
                .token
                .addOnSuccessListener(OnSuccessListener { fcmToken ->
                    registrar.registerToken(fcmToken, NotificationModel.TokenType.FIREBASE)
                })
        }
    }

    companion object {

        fun enqueue(context: Context, tokenData: NotificationModel.TokenData? = null) {
            val intent = Intent()
            if (null != tokenData) {
                intent.putExtra("token_data", tokenData)
            }

            enqueueWork(
                context,
                NotificationRegisterIntentService::class.java,
                1000,
                intent,
            )
        }
    }
}
