/*
 * Carries a quiz ID, an optional position and a string analytics map across an Android Parcel.
 * writeToParcel and CREATOR must keep the same field order: ID, then position presence flag and
 * value, then pair count and key/value strings. Changing one side without the other misreads every
 * later field.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class QuizDialogArgs(
    val quizID: String,
    val position: Int?,
    val extraDataForAnalytics: Map<String, String> = emptyMap()
) : Parcelable {
    /** The order the service screen builds them in (TaxInfo in MarketRemoveDialogCoroutine). */
    constructor(position: Int?, quizID: String, extraDataForAnalytics: Map<String, String>) :
        this(quizID, position, extraDataForAnalytics)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.quizID)
        // A presence flag precedes the position value
        if (this.position == null) {
            dest.writeInt(0)
        } else {
            // For example, position 3 writes 1 then 3, while a null position writes only 0.
            dest.writeInt(1)
            dest.writeInt(this.position)
        }
        // The count tells createFromParcel how many key/value pairs follow; an empty map writes
        // just 0.
        dest.writeInt(this.extraDataForAnalytics.size)
        this.extraDataForAnalytics.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizDialogArgs> =
            object : Parcelable.Creator<QuizDialogArgs> {
                override fun createFromParcel(source: Parcel): QuizDialogArgs {
                    // Fails with a NullPointerException if the parcel holds a null string here.
                    val quizID = source.readString()!!
                    // The position int is read only when the flag is nonzero, mirroring the write
                    // side.
                    val position = if (source.readInt() == 0) null else source.readInt()
                    // readString returns nullable strings, so the built map is cast to non-null
                    // types; associate keeps the last value for a repeated key.
                    @Suppress("UNCHECKED_CAST")
                    val extraDataForAnalytics =
                        (0 until source.readInt()).associate { source.readString() to source.readString() }
                            as Map<String, String>
                    return QuizDialogArgs(quizID, position, extraDataForAnalytics)
                }

                override fun newArray(size: Int): Array<QuizDialogArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
