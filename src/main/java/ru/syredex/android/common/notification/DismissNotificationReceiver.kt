/*
 * Handles a broadcast by reading a category and a tracking id from the intent's extras, then
 * reporting a dismiss event through the notification helper from the app component.
 */
package ru.syredex.android.common.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.syredex.android.common.app.App
import unnamed.AppComponent2

class DismissNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val category = intent.getIntExtra("CATEGORY", 0)
        // A missing category becomes 0 and a missing tracking id becomes an empty string, so the
        // event is reported in both cases.
        val trackingId = intent.getStringExtra("TRACKING_ID") ?: ""

        (App.appComponent as AppComponent2).createNotificationHelper()
            .trackEvent(category, trackingId, NotificationModel.TrackEventType.DISMISS)
    }
}
