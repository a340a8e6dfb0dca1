/*
 * Extends TextPaint with setters for brush, color, shadow, decoration, blend mode and stroke, each
 * skipping work when the new value equals the one it remembers. Brush and color share state: a
 * solid brush goes through setColorLong, which drops any shader brush, while a shader brush caches
 * a DerivedState for its shader and clears lastColor so a later color is applied again. Some
 * settings go through a Paint2 wrapper that is created on first use.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class StyledTextPaint(
    flags: Int,
) : TextPaint(flags) {
    private var textDecoration: SessionConfigs? = null
    private var shadow: Shadow? = null
    private var brush: BaseSession? = null
    private var stroke: BaseSession? = null
    private var shaderState: DerivedState<Shader?>? = null
    private var shaderSize: PackedSize2? = null
    /**
     * Remembered so that setColorLong can skip a repeated color; null forces the next color to
     * apply.
     */
    private var lastColor: ColorUtils2? = null
    private var blendMode = 0

    private var paintHelperCache: Paint2? = null
    private val paintHelper: Paint2
        get() = paintHelperCache ?: Paint2(this).also { paintHelperCache = it }

    fun setBrush(
        newBrush: BaseSession?,
        size: Long,
        alpha: Float,
    ) {
        // A null brush drops the shader and its cache but keeps the current color.
        if (newBrush == null) {
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
            return
        }

        when (newBrush) {
            is SolidBrush -> {
                setColorLong(ColorAlpha.copyWithAlpha(newBrush.color, alpha))
            }

            is ShaderPainter -> {
                // The shader state is rebuilt only when the brush or the size changes; with the
                // same brush and size the cached state is reused.
                if (brush != newBrush ||
                    shaderSize?.let { PackedSize2.valueEquals(it.packedValue, size) } != true
                ) {
                    // A packed pair of NaN floats marks an unspecified size
                    if (size != 9205357640488583168L) {
                        brush = newBrush
                        shaderSize = PackedSize2(size)
                        val factory = ValueThunk(newBrush, size)
                        shaderState = DerivedState(factory)
                    }
                }
                paintHelper.setShader(shaderState?.value)
                // Clearing lastColor lets the next setColorLong apply even when its color matches
                // the one set before the shader.
                lastColor = null
                BrushApplier.applyAlpha(this, alpha)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun setColorLong(color: Long) {
        // A color of 16L is ignored and leaves the paint unchanged.
        if ((lastColor == null || !ColorUtils2.valueEquals(lastColor!!.value, color)) &&
            color != 16L
        ) {
            lastColor = ColorUtils2(color)
            setColor(ColorConverter.toArgb(color))
            // A solid color replaces any shader brush, so all shader state is dropped with it.
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setShadow(newShadow: Shadow?) {
        if (newShadow != null && newShadow != this.shadow) {
            this.shadow = newShadow
            // Shadow.NONE removes the layer instead of drawing one.
            if (this.shadow == Shadow.NONE) {
                clearShadowLayer()
            } else {
                // Paint removes the shadow layer when the radius is 0, so a zero radius is sent as
                // Float.MIN_VALUE to keep the shadow.
                val localShadow = shadow
                // The offset packs x in the high and y in the low 32 bits
                setShadowLayer(
                    localShadow!!.radius.takeIf { it != 0f } ?: Float.MIN_VALUE,
                    Float.fromBits((localShadow.offset shr 32).toInt()),
                    Float.fromBits((localShadow.offset and 0xffffffffL).toInt()),
                    ColorConverter.toArgb(localShadow.color),
                )
            }
        }
    }

    fun setTextDecoration(newTextDecoration: SessionConfigs?) {
        if (newTextDecoration != null && newTextDecoration != textDecoration) {
            this.textDecoration = newTextDecoration
            val combinedDecoration = textDecoration!!.flags
            // Bit 1 of the flags sets underline and bit 2 sets strike-through; for example, flags
            // 3 turn on both, and flags 2 turn on only strike-through.
            isUnderlineText = combinedDecoration or 1 == combinedDecoration
            isStrikeThruText = combinedDecoration or 2 == combinedDecoration
        }
    }

    fun setBlendMode(newBlendMode: Int) {
        // blendMode starts at 0, so a first request for mode 0 does nothing.
        if (newBlendMode == this.blendMode) return
        paintHelper.setBlendMode(newBlendMode)
        this.blendMode = newBlendMode
    }

    fun setStroke(newStroke: BaseSession?) {
        // A null stroke is ignored and the current style is kept.
        if (newStroke == null ||
            newStroke == stroke
        ) {
            return
        }

        stroke = newStroke

        when (newStroke) {
            // Fill is set on this paint directly, without the helper.
            FillStyle -> {
                style = Paint.Style.FILL
            }
            is StrokeStyle -> {
                // A stroke style sets width, miter, join and cap through the helper and clears any
                // path effect.
                paintHelper.setStyle(1)
                paintHelper.setStrokeWidth(newStroke.width)
                paintHelper.setStrokeMiterLimit(newStroke.miter)
                paintHelper.setStrokeJoin(newStroke.join)
                paintHelper.setStrokeCap(newStroke.cap)
                paintHelper.paint.setPathEffect(null)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
