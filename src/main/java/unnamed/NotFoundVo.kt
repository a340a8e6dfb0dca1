/*
 * Holds an optional message and its query; toString prints NotFoundVO.
 */
package unnamed

data class NotFoundVo(
    val message: String?,
    val query: String,
) {
    override fun toString(): String = "NotFoundVO(message=$message, query=$query)"
}
