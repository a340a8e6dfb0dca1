/*
 * Splits a full name into surname, first name and patronymic, then builds a short form and a
 * length check from those parts. Only fullName is parcelled and compared; the parts are recomputed
 * in init on every construction, parcel reads included.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class Person(
    val fullName: String
) : Parcelable {

    /**
     * Kept outside the primary constructor, so equals, hashCode and parcelling ignore them;
     * reassignments are lost after a parcel round trip.
     */
    var surname: String = ""
    var firstName: String = ""
    var patronymic: String = ""

    init {
        if (fullName.isNotBlank()) {
            val namePeople = fullName.trim()

            // Splits on single spaces: "Doe  John" gives ["Doe", "", "John"], so firstName is
            // empty and John becomes patronymic; words past the third are dropped.
            val partially = namePeople.split(" ")
            surname = if (partially.lastIndex >= 0) partially[0] else ""
            firstName = if (1 <= partially.lastIndex) partially[1] else ""
            patronymic = if (2 <= partially.lastIndex) partially[2] else ""
        }
    }

    constructor(
        surname: String,
        name: String,
        patronymic: String
    ) : this("$surname $name $patronymic")

    /**
     * Example: "DOE john paul" gives "Doe j.p."; only the surname is recased, initials keep their
     * case.
     */
    fun getShortName(): String {
        var surnameShort = surname.lowercase(Locale.ROOT)
        if (surnameShort.isNotEmpty()) {
            surnameShort =
                surnameShort.substring(0, 1).uppercase(Locale.ROOT) + surnameShort.substring(1)
        }

        // Initials keep their dots even when the name part is empty
        val firstNameInitial = firstName.firstOrNull() ?: ""
        val patronymicInitial = patronymic.firstOrNull() ?: ""
        return "$surnameShort $firstNameInitial.$patronymicInitial."
    }

    fun isFullNameBlank(): Boolean {
        return fullName.isBlank()
    }

    /**
     * Hyphens are not counted, so "A-" has one letter and fails; patronymic is not checked.
     */
    fun isValidNames(): Boolean {
        val surnameWithoutHyphen = surname.count { it != '-' }
        val nameWithoutHyphen = firstName.count { it != '-' }
        return surnameWithoutHyphen >= 2 && nameWithoutHyphen >= 2
    }

    // region Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
    }

    class PersonCreator : Parcelable.Creator<Person> {
        override fun createFromParcel(source: Parcel): Person {
            return Person(source.readString()!!)
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls<Person>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = PersonCreator()
    }

    // endregion

}
