/*
 * Carries payment-success screen arguments and writes them to and reads them from a Parcel by
 * hand. writeToParcel and createFromParcel must use the same field order, and each nullable field
 * is preceded by an int flag, 1 when present and 0 when null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract

data class PaymentSuccessArgs(
    val paymentData: PaymentData,
    val paymentId: Int,
    val transactionId: String,
    val uinInfoNumberData: UinInfoNumber?,
    val paymentType: PaymentMethod?,
    val appInfo: SelectSbpContract.AppInfo?
) : Parcelable {
    class ArgsCreator : Parcelable.Creator<PaymentSuccessArgs> {
        override fun newArray(size: Int) = arrayOfNulls<PaymentSuccessArgs?>(size)

        override fun createFromParcel(parcel: Parcel) = PaymentSuccessArgs(
            paymentData = parcelableCreator<PaymentData>().createFromParcel(parcel),
            paymentId = parcel.readInt(),
            transactionId = parcel.readString()!!,
            uinInfoNumberData = parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<UinInfoNumber>().createFromParcel(it) },
            paymentType = parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<PaymentMethod>().createFromParcel(it) },
            appInfo = parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<SelectSbpContract.AppInfo>().createFromParcel(it) }
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PaymentSuccessArgs> = ArgsCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentData.writeToParcel(parcel, flags)
        parcel.writeInt(paymentId)
        parcel.writeString(transactionId)
        uinInfoNumberData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        paymentType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        appInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
