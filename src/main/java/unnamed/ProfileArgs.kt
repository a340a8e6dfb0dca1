package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse
import ru.syredex.android.profile.top.ProfileSection

/**
 * Opens one document of the profile (ProfileFragmentFactory builds the section's screen).
 * Absent ids are passed on as -1; transport sections read the payment type, uin info type and
 * policy flag.
 */
@Parcelize
data class ProfileArgs(
    val section: ProfileSection,
    val id: Long? = null,
    val bankCard: PaymentRecurringInfoResponse.BankCard? = null,
    val transportId: Long? = null,
    val paymentType: PaymentType? = null,
    val uinInfoType: UinInfoType? = null,
    val policyFlag: Boolean? = null,
) : Parcelable
