package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The settings screen as a deep link opens it (profile/settings[/notification][/push_details]
 * [/ask_permission]): which part to open, and the push's extras.
 */
@Parcelize
data class SettingsArgs(
    override val additionalData: Bundle? = null,
    val openNotifications: Boolean = false,
    val askPermission: Boolean = false,
    val pushDetails: Boolean = false,
) : Parcelable, AddTaxDocsHolder
