package unnamed

import android.os.Parcelable

/**
 * A personal document of the profile (INN, passport, SNILS) as the tax screens list it: its number
 * and the name the user gave it, which is null when none was given.
 */
interface PersonalDocument : Parcelable {
    val number: String
    val displayName: String?
}
