/*
 * Holds one owner's personal data, linked to a transport by transportId.
 */
package unnamed

data class TransportOwnerEntity(
    val id: Long,
    val transportId: Long,
    val surname: String,
    val name: String,
    val patronymic: String,
    val address: String
)
