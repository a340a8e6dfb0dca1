/*
 * Carries a payment's data and transaction ID between Android components through a Parcel. The
 * data is written and read by hand, in a fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PaymentArgs(
    val paymentData: PaymentV2Data,
    val transactionId: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun toString() = "Args(paymentData=$paymentData, transactionId=$transactionId)"

    /**
     * The write order must match createFromParcel: payment data first, then the transaction ID.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentData.writeToParcel(dest, flags)
        dest.writeString(transactionId)
    }

    class PaymentArgsCreator : Parcelable.Creator<PaymentArgs> {

        override fun createFromParcel(source: Parcel) = PaymentArgs(
            paymentData = parcelableCreator<PaymentV2Data>().createFromParcel(source),
            transactionId = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentArgs>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentArgs> = PaymentArgsCreator()
    }
}
