/*
 * Holds a person's number, name parts, profile document id and optional display name.
 */
package unnamed

data class InnEntity(
    val id: Long,
    val number: String,
    val name: String,
    val surname: String,
    val patronymic: String,
    val profileDocumentId: Long,
    val displayName: String?
)
