/*
 * User record whose id is positive only when set above its default of 0.
 */
package unnamed

data class User(
    val id: Int = 0,
    val salt: String? = null,
    val msisdn: String? = null,
    val email: String? = null,
) {
    fun hasPositiveId(): Boolean = id > 0
}
