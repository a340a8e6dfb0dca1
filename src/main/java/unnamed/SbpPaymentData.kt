/*
 * A Parcelable holding a payment type plus three optional parts, with hand-written parceling.
 * writeToParcel and createFromParcel must keep the same field order. The payment type comes first;
 * then each nullable field gets an int flag, 0 for absent and 1 for present, followed by its own
 * data only when present.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SbpPaymentData(

    val paymentType: ProtocolVersion,

    val paymentData: PaymentData?,

    val paymentV2Data: PaymentV2Data?,

    val number: UinInfoNumber?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<SbpPaymentData> {
        override fun createFromParcel(parcel: Parcel): SbpPaymentData {
            // Reads in exactly the order writeToParcel writes. Each readInt consumes a presence
            // flag, and a 0 yields null without reading any data for that field.
            return SbpPaymentData(
                ProtocolVersion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentV2Data>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UinInfoNumber.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<SbpPaymentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written without a presence flag, which relies on paymentType being non-nullable.
        paymentType.writeToParcel(parcel, flags)
        if (paymentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentData.writeToParcel(parcel, flags)
        }
        if (paymentV2Data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentV2Data.writeToParcel(parcel, flags)
        }
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            number.writeToParcel(parcel, flags)
        }
    }


}
