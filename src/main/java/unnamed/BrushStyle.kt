/*
 * Pairs a shader brush with an alpha as a foreground style whose color is always the unspecified
 * packed value.
 */
package unnamed

data class BrushStyle(
    val brush: ShaderFillBrush,
    override val alpha: Float,
) : ForegroundStyle {

    override val color: Long
        get() = PackedColor.Unspecified.value

    override val shader: FillBrush
        get() = brush

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
