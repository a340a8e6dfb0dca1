/*
 * Parcelable data holder pairing a service id and option id with a renew flag and optional
 * ServiceInfo.
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syredex.android.payment.usecase.ServiceInfo

@Parcelize
data class ExtraServiceDialogResult(
    val serviceId: String,
    val optionId: String,
    val isRenew: Boolean,
    val serviceInfo: ServiceInfo?
) : Parcelable
