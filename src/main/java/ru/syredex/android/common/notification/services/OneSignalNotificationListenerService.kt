/*
 * Receives OneSignal notifications through the override l. When the notification's a.e payload is
 * present, it is wrapped in a Push built with the app's Moshi instance and handed to the
 * PushReceiver. l returns true whether or not a payload was found.
 */
package ru.syredex.android.common.notification.services

import com.onesignal.a0
import com.onesignal.f1
import com.squareup.moshi.t

import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.Push
import ru.syredex.android.common.notification.PushReceiver

class OneSignalNotificationListenerService : a0() {

    private val moshi: t
    private val pushReceiver: PushReceiver

    init {
        moshi = App.appComponent().moshi()
        pushReceiver = App.appComponent().pushReceiver()
    }

    override fun l(notification: f1?): Boolean {
        notification
            ?.a
            ?.e
            ?.let { payload ->
                val push = Push(payload, moshi)
                pushReceiver.onPushReceived(push)
            }

        return true
    }
}
