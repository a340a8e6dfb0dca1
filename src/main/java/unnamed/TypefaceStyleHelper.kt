/*
 * Rebuilds a Typeface when the requested weight or style differs from the defaults, and returns
 * any non-Typeface value unchanged. Bit 1 of attrsSelector turns on the bold boost, and bit 2
 * turns on the style change.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

object TypefaceStyleHelper {

    @JvmStatic
    fun adjustTypeface(attrsSelector: Int, value: Any, defaultAttrs: FontDescriptor, weight: FontWeightValue, style: Int): Any {
        if (value !is Typeface) return value

        // Bold applies only when a lighter-than-SEMI_BOLD default meets a request of SEMI_BOLD or
        // heavier. For example, a regular default with a semi-bold request and selector 1 counts
        // as bold.
        val boostBold =
            attrsSelector and 1 != 0 && defaultAttrs.weight != weight &&
                weight >= FontWeightValue.SEMI_BOLD &&
                defaultAttrs.weight.value < FontWeightValue.SEMI_BOLD.value

        val boostItalic =
            (attrsSelector and 2 != 0 && style != defaultAttrs.style)

        if (boostBold || boostItalic) {
            // A style value of 1 denotes italic
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the exact weight is kept, and any channel that is not boosted falls
                // back to the default's value.
                val targetWeight = if (boostBold) weight.value else defaultAttrs.weight.value
                val targetStyle = if (boostItalic) style == 1 else defaultAttrs.style == 1

                Typeface.create(value, targetWeight, targetStyle)
            } else {
                val italic = boostItalic && style == 1
                // Below API 28 only the four fixed styles exist, so any boosted weight becomes
                // plain BOLD.
                val targetStyle = when {
                    italic && boostBold -> Typeface.BOLD_ITALIC
                    boostBold -> Typeface.BOLD
                    italic -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
                return Typeface.create(value, targetStyle)
            }
        }

        return value
    }
}
