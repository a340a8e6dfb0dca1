/*
 * Carries a receipt's id, its debt and file types and a PDF URL between screens as a Parcelable,
 * with value equality over all four fields. writeToParcel writes pdfUrl, id, the debtType name and
 * then fileType's own parcel form, and ArgsCreator must read them back in exactly that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ReceiptArgs(
    val id: Long,
    val debtType: PaymentType,
    val fileType: PaymentKind,
    val pdfUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReceiptArgs) {
            return false
        }
        if (pdfUrl != other.pdfUrl) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // Compared by identity; debtType is restored with valueOf, so an equal value is the same
        // constant.
        if (debtType !== other.debtType) {
            return false
        }
        return fileType === other.fileType
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal args give equal hashes.
        var result = pdfUrl.hashCode() * 31
        result = (result + id.hashCode()) * 31
        result = (debtType.hashCode() + result) * 31
        return fileType.hashCode() + result
    }

    override fun toString(): String {
        return "Args(pdfUrl=" + pdfUrl + ", id=" + id + ", debtType=" + debtType + ", fileType=" + fileType + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdfUrl)
        parcel.writeLong(id)
        // Stored by name, so reading a name that is not one of PaymentType's constants makes
        // valueOf throw.
        parcel.writeString(debtType.name)
        fileType.writeToParcel(parcel, flags)
    }

    class ArgsCreator : Parcelable.Creator<ReceiptArgs> {
        override fun createFromParcel(parcel: Parcel): ReceiptArgs {
            val pdfUrl = parcel.readString()
            val id = parcel.readLong()
            // A null string here throws before valueOf is reached.
            val debtType = PaymentType.valueOf(parcel.readString()!!)
            val fileType = PaymentKind.CREATOR.createFromParcel(parcel)
            // Constructor order differs from parcel order: id comes first and pdfUrl last.
            return ReceiptArgs(id, debtType, fileType, pdfUrl!!)
        }

        override fun newArray(size: Int): Array<ReceiptArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptArgs> = ArgsCreator()
    }
}
