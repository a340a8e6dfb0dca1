package ru.syredex.android.taxes.details

import unnamed.AddTaxDocsHolder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TaxDetailsArgs(
    val taxId: Long,
    override val additionalData: Bundle? = null,
    val isOpenPartialPayment: Boolean = false,
    /** Shown inside another screen (payment history): it shows its own loading and closes itself. */
    val isEmbedded: Boolean = false,
    val isNewFlow: Boolean = false
) : AddTaxDocsHolder, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel: the Long, then the Bundle, then
     * the flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(taxId)
        writeBundle(additionalData)
        // Boolean is stored as 1 or 0, and any non-zero value reads back as true.
        writeInt(if (isOpenPartialPayment) 1 else 0)
        writeInt(if (isEmbedded) 1 else 0)
        writeInt(if (isNewFlow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxDetailsArgs> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TaxDetailsArgs> {

        override fun createFromParcel(parcel: Parcel): TaxDetailsArgs = with(parcel) {
            TaxDetailsArgs(
                taxId = readLong(),
                additionalData = readBundle(TaxDetailsArgs::class.java.classLoader),
                isOpenPartialPayment = readInt() != 0,
                isEmbedded = readInt() != 0,
                isNewFlow = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out TaxDetailsArgs?> =
            arrayOfNulls(size)

    }

}
