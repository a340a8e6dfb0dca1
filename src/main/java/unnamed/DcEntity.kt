/*
 * Holds a number and an issue date linked to a transport by its id.
 */
package unnamed

data class DcEntity(
    val id: Long,
    val transportId: Long,
    val number: String,
    val issueDate: String
) {
}
