/*
 * Parcelable navigation arguments whose defaults let a caller set only what differs. tabId
 * defaults to the numeric value of the ALL tab type and is the only mutable property.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavArgs(
    var tabId: Long = FineTabItem.ItemType.ALL.value.toLong(),
    val isOpenNotificationSettings: Boolean = false,
    val isFromRegistration: Boolean = false,
    val isFromSuccessPaymentScreen: Boolean = false,
    val isFromNotification: Boolean = false,
    override val additionalData: Bundle? = null
) : AddTaxDocsHolder, Parcelable {

    /**
     * Replaces the data class toString and labels the output Args, not NavArgs, listing every
     * property in declaration order.
     */
    override fun toString(): String {
        return "Args(tabId=" + tabId + ", isOpenNotificationSettings=" + isOpenNotificationSettings +
            ", isFromRegistration=" + isFromRegistration +
            ", isFromSuccessPaymentScreen=" + isFromSuccessPaymentScreen +
            ", isFromNotification=" + isFromNotification + ", additionalData=" + additionalData + ")"
    }
}
