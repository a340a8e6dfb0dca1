/*
 * Watches OneSignal subscription changes, comparing the previous token from a().d() with the
 * current one from b().d(). A new token is enqueued for NotificationRegisterIntentService with
 * type ONE_SIGNAL.
 */
package ru.syredex.android.common.notification.services

import android.content.Context

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

import ru.syredex.android.common.notification.NotificationModel

class OneSignalSubscriptionObserver(private val context: Context) : OSSubscriptionObserver {

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        val previousState = stateChanges?.a()
        val prevPushToken = previousState?.d()

        val currentState = stateChanges?.b()
        val currentPushToken = currentState?.d()

        // A token that turns null enqueues nothing. A change from null to "abc" or from "abc" to
        // "xyz" enqueues the new token, while "abc" to "abc" does not.
        if (currentPushToken != prevPushToken && currentPushToken != null) {
            val data = NotificationModel.TokenData(currentPushToken, NotificationModel.TokenType.ONE_SIGNAL)
            NotificationRegisterIntentService.enqueue(context, data)
        }
    }
}
