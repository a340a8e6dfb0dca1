package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier

/*
 * What a screen does when it was opened from a push: the push's extras ("EXTRA_NOTIFICATION_ID",
 * "EXTRA_NOTIFICATION_TRACKING_ID") ride in the screen's arguments. The screens call this under
 * several names and forms (AppUtils.x(args, ..), x(args, ..), args.x(..)); all come to
 * handleOpenedPush. Not members of AppUtils: these need the notification classes.
 */

/**
 * The extras a screen was opened with: a Bundle, an Intent's extras or screen args' additionalData;
 * a bundle nested under "extra_additional_data" wins, as TaxesPresenter reads it.
 */
fun openingExtras(source: Any?): Bundle? {
    val bundle = when (source) {
        is Bundle -> source
        is Intent -> source.extras
        is AddTaxDocsHolder -> source.additionalData
        else -> null
    }
    return bundle?.getBundle("extra_additional_data") ?: bundle
}

/**
 * When source carries a push id: tracks the push as opened, removes it from the shade and runs
 * onOpened. Returns whether the screen was opened from a push.
 */
internal fun handleOpenedPush(
    source: Any?,
    model: NotificationModel,
    notifier: PushNotifier,
    onOpened: () -> Unit = {},
): Boolean {
    val extras = openingExtras(source) ?: return false
    val id = extras.getInt("EXTRA_NOTIFICATION_ID", -1)
    if (id == -1) return false
    model.trackEvent(id, extras.getString("EXTRA_NOTIFICATION_TRACKING_ID").orEmpty(), NotificationModel.TrackEventType.OPEN)
    NotificationManagerCompat.from(notifier.context).cancel(id)
    onOpened()
    return true
}

// AppUtils.x(source, model, notifier) forms

internal fun AppUtils.handleNotificationBundle(source: Any?, model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(source, model, notifier)

internal fun AppUtils.handleNotificationExtras(source: Any?, model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(source, model, notifier)

internal fun AppUtils.setupNotifications(source: Any?, model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(source, model, notifier)

internal fun AppUtils.handleNotificationIntent(source: Any?, model: NotificationModel, notifier: PushNotifier, extra: Any? = null) =
    handleOpenedPush(source, model, notifier)

internal fun AppUtils.handleNotificationArguments(
    source: Any?,
    model: NotificationModel,
    notifier: PushNotifier,
    onOpened: () -> Unit,
) = handleOpenedPush(source, model, notifier, onOpened)

// x(source, model, notifier) forms

internal fun handleNotificationBundle(source: Any?, model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(source, model, notifier)

internal fun handleNotificationArgs(source: Any?, model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(source, model, notifier)

internal fun handleNotificationIntent(source: Any?, model: NotificationModel, notifier: PushNotifier, dateConverter: Any? = null) =
    handleOpenedPush(source, model, notifier)

internal fun handleNotification(source: Any?, model: NotificationModel, notifier: PushNotifier, extra: Any? = null) =
    handleOpenedPush(source, model, notifier)

// source.x(model, notifier) forms

@JvmName("handleNotificationBundleOf")
internal fun Any?.handleNotificationBundle(model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(this, model, notifier)

@JvmName("handleNotificationIntentOf")
internal fun Any?.handleNotificationIntent(model: NotificationModel, notifier: PushNotifier, extra: Any? = null) =
    handleOpenedPush(this, model, notifier)

internal fun Any?.setupPushNotifications(model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(this, model, notifier)

internal fun Any?.updateEndOnboardingScreen(model: NotificationModel, notifier: PushNotifier) =
    handleOpenedPush(this, model, notifier)

internal fun Any?.handleNotifications(model: NotificationModel, notifier: PushNotifier, onOpened: () -> Unit) =
    handleOpenedPush(this, model, notifier, onOpened)

internal fun Any?.hideNotification(model: NotificationModel, notifier: PushNotifier, onOpened: () -> Unit) =
    handleOpenedPush(this, model, notifier, onOpened)

/*
 * Where a screen was opened from: "extra_source" in the same extras (a deep link's utm_source, or
 * the push). The screens call it as applySourceFromIntent / applySourceFromBundle / trackSource in
 * the same forms as above; each tracks the source once it is there.
 */

fun trackSource(source: Any?, tracker: EventTracker) {
    openingExtras(source)?.getString("extra_source")?.let(tracker::trackSource)
}

fun AppUtils.applySourceFromIntent(source: Any?, tracker: EventTracker) = trackSource(source, tracker)

fun AppUtils.applySourceFromBundle(source: Any?, tracker: EventTracker) = trackSource(source, tracker)

fun applySourceFromIntent(source: Any?, tracker: EventTracker) = trackSource(source, tracker)

fun applySourceFromBundle(source: Any?, tracker: EventTracker) = trackSource(source, tracker)

@JvmName("applySourceFromIntentOf")
fun Any?.applySourceFromIntent(tracker: EventTracker) = trackSource(this, tracker)

@JvmName("applySourceFromBundleOf")
fun Any?.applySourceFromBundle(tracker: EventTracker) = trackSource(this, tracker)
