/*
 * Record of a type and optional version; id stays outside equality and copy.
 */
package unnamed

data class HashEntity (
    val transportId: Long? = null,
    val dlId: Long? = null,
    val innId: Long? = null,
    val type: String,
    var version: String? = null
) {
    var id: Long = 0
}
