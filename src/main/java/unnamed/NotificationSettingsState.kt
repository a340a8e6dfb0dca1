package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The notification settings screen's args: whether it was opened from the settings list, and whether
 * it asks for the notification permission (null: not given).
 */
@Parcelize
data class NotificationSettingsState(
    val source: Boolean = false,
    val askForPermission: Boolean? = null,
) : Parcelable
