/*
 * Keeps a full name and splits it into first, middle and last parts. The parts are not parcelled,
 * but init recomputes them whenever the primary constructor runs.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Person(
    val fullName: String
) : Parcelable {

    @IgnoredOnParcel
    var firstName: String = ""

    @IgnoredOnParcel
    var middleName: String = ""

    @IgnoredOnParcel
    var lastName: String = ""

    init {
        // the parts are taken from the space-separated full name
        if (!fullName.isBlank()) {
            // Splitting is on single spaces and words past the third are dropped: "Ivan Petrov"
            // gives middleName "Petrov" and an empty lastName.
            val parts = fullName.trim().split(" ")
            firstName = parts.getOrElse(0) { "" }
            middleName = parts.getOrElse(1) { "" }
            lastName = parts.getOrElse(2) { "" }
        }
    }

    /**
     * An empty middle name leaves a double space that splits back into an empty part: ("A", "",
     * "C") → "A  C" → A, "", C.
     */
    constructor(
        firstName: String,
        middleName: String,
        lastName: String
    ) : this("$firstName $middleName $lastName")
}
