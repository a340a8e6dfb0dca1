/*
 * Mutable wrapper around one policy image, printed with the PhotoVO label.
 */
package unnamed

import ru.syredex.android.common.entities.Policy

data class PhotoVo3(var image: Policy.Image) {
    override fun toString(): String = "PhotoVO(image=$image)"
}
