package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The payer's full name as a payment sends it ("lastName", "firstName", "patronymic").
 */
@Parcelize
data class PaymentParams(
    val lastName: String,
    val firstName: String,
    val patronymic: String
) : Parcelable
