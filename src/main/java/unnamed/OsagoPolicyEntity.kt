/*
 * Holds one policy record linked to a transport by transportId. source, series and number are
 * required, and every field other than these and the two ids may be null.
 */
package unnamed

data class OsagoPolicyEntity(
    val id: Long,
    val transportId: Long,
    val rsaId: Long?,
    val status: String?,
    val source: String,
    val series: String,
    val number: String,
    val startDate: Long?,
    val expirationDate: Long?,
    val companyName: String?,
    val companyLogoUrl: String?,
    val downloadUrl: String?,
    val previewUrl: String?,
)
