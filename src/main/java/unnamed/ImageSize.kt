/*
 * Pair of PixelSize values for width and height, with a shared EMPTY instance.
 */
package unnamed

data class ImageSize(val width: PixelSize, val height: PixelSize) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val EMPTY = ImageSize(PixelSize.Empty, PixelSize.Empty)
    }
}
