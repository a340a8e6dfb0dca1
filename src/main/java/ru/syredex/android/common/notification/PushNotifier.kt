/*
 * Turns a Push into a posted system notification, using big-picture style when its photo loads and
 * big-text style otherwise. createNotificationBuilder sets the shared parts: texts, tap intent,
 * dismiss broadcast, and one button per action, each with an intent from createActionIntent. Each
 * show path then adds its style, builds the notification, applies the badge count and posts
 * through showNotification, which creates "channel_id" on first use. The push's pushType is the
 * notification id, so a newer push of the same type replaces the one on screen.
 */
package ru.syredex.android.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import ru.syredex.android.R
import ru.syredex.android.main.MainActivity
import androidx.core.app.NotificationCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import me.leolin.shortcutbadger.ShortcutBadger

class PushNotifier(val context: Context) {

    /**
     * Builds the PendingIntent that opens MainActivity with the push's action, type, tracking id
     * and ids packed into one NotificationData extra.
     */
    fun createActionIntent(push: Push, action: Push.Action?): PendingIntent {
        val data = NotificationProcessor.NotificationData(
            action,
            push.pushType,
            push.trackingId,
            push.ids
        )

        val intent = Intent(context, MainActivity::class.java).apply {
            this.action = Intent.ACTION_VIEW
            putExtra("EXTRA_NOTIFICATION_DATA", data)
        }

        // The request code is the data's hash, so each push and button keeps its own pending
        // intent; FLAG_UPDATE_CURRENT only refreshes one with the very same data.
        return PendingIntent.getActivity(
            context,
            data.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * Returns null for a null or blank url, for any exception thrown during the load, and when the
     * result has no image; otherwise it returns the loaded image converted to a Bitmap.
     */
    suspend fun loadBitmap(url: String?): Bitmap? {
        if(url.isNullOrBlank()) return null

        return try {
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(url)
            val request = requestBuilder.build()

            val imageLoader = SingletonImageLoader.get(context)
            val result = imageLoader.execute(request)
            val image = result.image

            image?.let { it.toBitmap() }
        }
        catch(ex: Exception) {
            null
        }
    }

    fun showNotification(id: Int, notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channel settings apply only when the channel is first created, and this block is skipped
        // once it exists, so later edits to name, importance or vibration here do not reach an
        // existing channel.
        if(notificationManager.getNotificationChannel("channel_id") == null) {
            val channel = NotificationChannel(
                "channel_id",
                context.getString(R.string.core_common_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                lightColor = Color.DKGRAY
                enableVibration(true)
                setShowBadge(true)
            }

            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(id, notification)
    }

    fun createNotificationBuilder(
        pendingIntent: PendingIntent,
        push: Push
    ): NotificationCompat.Builder {
        // The channel id must match the one showNotification creates so the notification lands in
        // that channel.
        val builder = NotificationCompat.Builder(context, "channel_id")

        builder.setSmallIcon(R.drawable.core_common_ic_notification)
        builder.setColor(Color.WHITE)

        builder.setContentTitle(push.title)
        builder.setContentText(push.subtitle)
        // On Android 8.0 and later the channel's high importance governs instead of this priority,
        // which applies only to older versions.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setAutoCancel(true)

        // Fires when the user dismisses the notification and tells DismissNotificationReceiver
        // which type and tracking id went away.
        val deleteIntent = Intent(context, DismissNotificationReceiver::class.java).apply {
            putExtra("CATEGORY", push.pushType)
            putExtra("TRACKING_ID", push.trackingId)
        }

        // The request code is pushType, so all pushes of one type share a single broadcast intent,
        // and FLAG_UPDATE_CURRENT rewrites its extras with the newest tracking id, just as the
        // same notification id replaces the older push.
        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            push.pushType,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setDeleteIntent(deletePendingIntent)

        builder.setContentIntent(pendingIntent)

        // Adds one button without an icon per action, and none when actions is null; each button's
        // intent carries its own action.
        push.actions.orEmpty().map { action ->
            NotificationCompat.Action(
                null as IconCompat?,
                action.name,
                createActionIntent(push, action)
            )
        }.forEach { builder.addAction(it) }

        return builder
    }

    /**
     * Does nothing when count is null; otherwise it sets the launcher badge through ShortcutBadger
     * and, for the one manufacturer checked below, also sets the count on the notification object.
     */
    fun updateBadgeCount(count: Int?, notification: Notification?) {
        count?.let {
            ShortcutBadger.applyCount(context, it)

            // Xiaomi keeps the badge count on the notification's extraNotification object
            if(notification != null && Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                try {
                    // Reads the extraNotification field and calls its setMessageCount(int) through
                    // reflection; any failure is caught and logged only when debug logging is
                    // enabled for the ShortcutBadger tag.
                    val extraNotification = notification.javaClass
                        .getDeclaredField("extraNotification")
                        .get(notification)
                    val method = extraNotification.javaClass.getDeclaredMethod(
                        "setMessageCount",
                        Integer.TYPE
                    )

                    method.invoke(extraNotification, it)
                } catch (e: Exception) {
                    if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                        Log.d("ShortcutBadger", "Unable to execute badge", e)
                    }
                }
            }
        }
    }

    suspend fun showPushWithImage(push: Push, intent: PendingIntent) {
        val bitmap = loadBitmap(push.photoUrl)

        if(bitmap != null) {
            val builder = createNotificationBuilder(intent, push)
            // The bitmap serves as both the collapsed large icon and the expanded picture;
            // bigLargeIcon(null) hides the icon when expanded so the image is not shown twice.
            builder.setLargeIcon(bitmap)

            val picStyle = NotificationCompat.BigPictureStyle()
            picStyle.setBigContentTitle(push.title)
            picStyle.bigLargeIcon(null as Bitmap?)
            picStyle.bigPicture(bitmap)


            builder.setStyle(picStyle)

            val notification = builder.build()
            // The badge is applied before posting, so the reflective count is already set on the
            // object that notify receives.
            updateBadgeCount(push.badge, notification)

            showNotification(
                id = push.pushType,
                notification = notification
            )

            return
        }

        // Если изображение не загрузилось, показываем без него
        showPushWithoutImage(intent, push)
    }

    /**
     * Follows the same path as the image variant, but BigTextStyle lets a long subtitle be read in
     * full once the notification is expanded.
     */
    fun showPushWithoutImage(pendingIntent: PendingIntent, push: Push) {
        val builder = createNotificationBuilder(pendingIntent, push)
        val textStyle = NotificationCompat.BigTextStyle()
        textStyle.setBigContentTitle(push.title)
        textStyle.bigText(push.subtitle)

        builder.setStyle(textStyle)

        val notification = builder.build()
        updateBadgeCount(push.badge, notification)

        showNotification(
            id = push.pushType,
            notification = notification
        )
    }
}
