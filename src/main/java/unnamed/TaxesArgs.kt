/*
 * Parcelable argument holder with a document number and three flow flags, all defaulted, so a bare
 * TaxesArgs() is valid.
 */
package unnamed

import android.os.Bundle
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class TaxesArgs(
    override val additionalData: Bundle? = null,
    val docNumber: String = "",
    val isFromHiddenInn: Boolean = false,
    val isRegistrationFlow: Boolean = false,
    val isFromSuccessPaymentScreen: Boolean = false,
) : Parcelable, AddTaxDocsHolder {

    /**
     * Labels the output "Args" rather than the class name, listing the same five fields.
     */
    override fun toString(): String =
        "Args(additionalData=$additionalData, docNumber=$docNumber, isFromHiddenInn=$isFromHiddenInn, " +
            "isRegistrationFlow=$isRegistrationFlow, isFromSuccessPaymentScreen=$isFromSuccessPaymentScreen)"
}
