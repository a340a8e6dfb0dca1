/*
 * A survey question block whose options carry selection state, plus an error flag for validation.
 * Through Selectable it reports whether nothing is selected, takes an error mark and builds an
 * answer map. It parcels id, question, option count with each option, then the error flag, and
 * CREATOR reads them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class RadioBlockVO(
    val id: Int,
    val question: String,
    val options: ArrayList<SurveyOption>,
    var isError: Boolean
) : Selectable, Parcelable {

    override fun markError(error: Boolean) {
        this.isError = error
    }

    /**
     * Also true for an empty options list.
     */
    override fun isNothingSelected(): Boolean = options.none { it.selected }

    /**
     * For example, id 7 with the first and third options selected maps idKey to 7 and optionsKey
     * to those two option ids in list order; with nothing selected, the list is empty.
     */
    override fun toAnswerMap(idKey: String, optionsKey: String): Map<String, Any> {
        return mapOf(
            idKey to id,
            optionsKey to options.filter { it.selected }.map { it.id }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(question)
        dest.writeInt(options.size)
        // The count written just before lets createFromParcel read back exactly that many options.
        options.forEach { it.writeToParcel(dest, flags) }
        // Stored as an int; any nonzero value reads back as true.
        dest.writeInt(if (isError) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RadioBlockVO> {
        override fun createFromParcel(parcel: Parcel): RadioBlockVO {
            return RadioBlockVO(
                id = parcel.readInt(),
                question = parcel.readString()!!,
                options = parcel.readInt().let { size ->
                    ArrayList<SurveyOption>(size).apply {
                        repeat(size) { add(SurveyOption.CREATOR.createFromParcel(parcel)) }
                    }
                },
                isError = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RadioBlockVO?> = arrayOfNulls(size)
    }
}
