package ru.syredex.android.settings.notification

import androidx.core.app.NotificationManagerCompat
import unnamed.NotificationHelper

/** Whether the app's notifications are on (the push the details screen sends to the system settings for). */
fun NotificationHelper.isSubscribed(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
