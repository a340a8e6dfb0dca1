/*
 * Merges optional text attributes into an existing lua style. Arguments left unspecified keep the
 * style's value: zero type bits for text units, 16 for color and background, and null for objects.
 * mergeTextStyle first checks whether every given argument already matches the style, and if so
 * returns that same instance. Otherwise it builds a brush, from brush and alpha or from color, and
 * creates a new lua that takes each specified argument and falls back to the style's field for the
 * rest.
 */
package unnamed

object TextStyleMerger {
    @JvmField
    val DefaultFontSize: Long = kub.a(14)

    @JvmField
    val ZeroSize: Long = kub.a(0)

    @JvmField
    val DefaultColor: Long = gv1.e

    // 16 is the packed value of an unspecified color
    @JvmField
    val DefaultBrush: ssb = gv1.b.let { color ->
        if (color != 16L) {
            dw1(color)
        } else {
            ssb.a.a
        }
    }

    // Returns the given style itself when no argument would change it
    @JvmStatic
    fun mergeTextStyle(
        style: lua,
        color: Long,
        brush: x35?,
        alpha: Float,
        fontSize: Long,
        fontWeight: ng4?,
        fontStyle: ig4?,
        fontSynthesis: jg4?,
        fontFamily: kf4?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: tu0?,
        textGeometricTransform: tsb?,
        localeList: yg6?,
        background: Long,
        textDecoration: jsb?,
        shadow: lja?,
        drawStyle: x35?
    ): lua? {
        // A text unit without type bits is unspecified
        val fontSizeType = fontSize and 0xff00000000L
        // The mask keeps bits 32 to 39, so 0x100000005 counts as specified and 5 alone does not.
        val letterSpacingType = letterSpacing and 0xff00000000L
        // Each clause holds when its argument is unspecified or equals the value it would replace.
        // color is skipped once a brush is given, and fontFamily is compared by identity. The
        // brush itself must equal style.a_4.d(), so a null brush matches only when that is null
        // too.
        if ((fontSizeType == 0L || jub.a(fontSize, style.b)) &&
            (brush != null || color == 16L || gv1.b(color, style.a_4.a())) &&
            (fontStyle == null || fontStyle == style.d) &&
            (fontWeight == null || fontWeight == style.c) &&
            (fontFamily == null || fontFamily === style.f) &&
            (letterSpacingType == 0L || jub.a(letterSpacing, style.h)) &&
            (textDecoration == null || textDecoration == style.m) &&
            brush == style.a_4.d() &&
            (brush == null || alpha == style.a_4.s()) &&
            (fontSynthesis == null || fontSynthesis == style.e) &&
            (fontFeatureSettings == null || fontFeatureSettings == style.g) &&
            (baselineShift == null || baselineShift == style.i) &&
            (textGeometricTransform == null || textGeometricTransform == style.j) &&
            (localeList == null || localeList == style.k) &&
            (background == 16L || gv1.b(background, style.l)) &&
            (shadow == null || shadow == style.n) &&
            (drawStyle == null || drawStyle == style.o)
        ) {
            return style
        }
        // This stays ssb.a.a when neither a brush nor a color is given, or when the solid brush
        // color combined with alpha comes out as 16.
        var styleBrush: ssb = ssb.a.a
        if (brush != null) {
            if (brush is pta) {
                val solidColor = msa.b(brush.g, alpha)
                if (solidColor != 16L) {
                    styleBrush = dw1(solidColor)
                }
            } else {
                // Any brush that is neither pta nor ija calls ym2.a() and returns null, so callers
                // must handle a null result.
                if (brush !is ija) {
                    ym2.a()
                    return null
                }
                styleBrush = m01(brush, alpha)
            }
        } else if (color != 16L) {
            // color is used only when no brush is given.
            styleBrush = dw1(color)
        }
        return lua(
            style.a_4.c(styleBrush),
            if (fontSizeType == 0L) style.b else fontSize,
            fontWeight ?: style.c,
            fontStyle ?: style.d,
            fontSynthesis ?: style.e,
            fontFamily ?: style.f,
            fontFeatureSettings ?: style.g,
            if (letterSpacingType == 0L) style.h else letterSpacing,
            baselineShift ?: style.i,
            textGeometricTransform ?: style.j,
            localeList ?: style.k,
            if (background == 16L) style.l else background,
            textDecoration ?: style.m,
            shadow ?: style.n,
            drawStyle ?: style.o
        )
    }
}
