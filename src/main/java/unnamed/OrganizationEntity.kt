/*
 * Holds an organization record keyed by id and linked to a profile id.
 */
package unnamed

data class OrganizationEntity(
    val id: Long,
    val profileId: Long,
    val name: String,
    val inn: String,
    val kpp: String,
    val address: String,
    val type: Int
)
