/*
 * Holds up to four optional QuadValue slots, each null by default.
 */
package unnamed

data class LuaQuad(
    val first  :QuadValue? = null,
    val second :QuadValue? = null,
    val third  :QuadValue? = null,
    val fourth :QuadValue? = null
)
