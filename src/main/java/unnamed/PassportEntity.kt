/*
 * Holds passport record fields, with field-by-field equality, a matching hash and a string listing
 * every field.
 */
package unnamed

class PassportEntity(
    val id: Long,
    val profileDocumentId: Long,
    val surname: String,
    val name: String,
    val patronymic: String,
    val birthday: Long,
    val number: String,
    val displayName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to another PassportEntity whose eight fields all match. For the nullable
        // displayName, two nulls count as equal.
        if (other !is PassportEntity) return false

        if (id != other.id) return false
        if (profileDocumentId != other.profileDocumentId) return false
        if (surname != other.surname) return false
        if (name != other.name) return false
        if (patronymic != other.patronymic) return false
        if (birthday != other.birthday) return false
        if (number != other.number) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + profileDocumentId.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + patronymic.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + number.hashCode()
        // A null displayName adds 0, so it hashes like a name whose hash is 0; equals still tells
        // the two apart.
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassportEntity(id=$id, profileDocumentId=$profileDocumentId, surname=$surname, name=$name, patronymic=$patronymic, birthday=$birthday, number=$number, displayName=$displayName)"
    }
}
