package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user transfer settings screen's args: whether it was opened from the settings list (sent
 * with the screen's opened event).
 */
@Parcelize
data class SettingsArgs2(val isFromSettings: Boolean = false) : Parcelable
