package unnamed

import android.graphics.Color
import android.os.LocaleList

/**
 * Styling attributes applied to a span of text.
 *
 * @param textForegroundStyle the color, brush and alpha of the text
 * @param fontSize the size of glyphs
 * @param fontWeight the typeface thickness
 * @param fontStyle the typeface variant (italic, normal, etc)
 * @param fontSynthesis whether to synthesize font weight or style when the specified [fontFamily]
 * does not have a glyph for them
 * @param fontFamily the font family to be used to render text
 * @param fontFeatureSettings the OpenType font feature settings
 * @param letterSpacing the amount of space to add between each letter
 * @param baselineShift Text's baseline position relative to its default position.
 * @param textGeometricTransform The geometric transform applied to the text.
 * @param localeList The locales list for localized glyph variants
 * @param background the background color for the text
 * @param textDecoration the decorations (underline, strikethrough, etc) to apply to the text
 * @param shadow the shadow effect applied on the text
 * @param drawStyle the drawing style configuration for the text e.g. stroke, fill
 */
class SpanStyle(
    val textForegroundStyle: TextForegroundStyle,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val fontSynthesis: FontSynthesis?,
    val fontFamily: FontFamilies?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShift?,
    val textGeometricTransform: TextGeometricTransform?,
    val localeList: LocaleList?,
    val background: Long,
    val textDecoration: SessionConfigs?,
    val shadow: Shadow?,
    val drawStyle: BaseSession?
) : TaskKey.Annotation {

    /**
     * Builds the style from a plain color; the unspecified color value 16 maps to an unspecified
     * foreground style.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamilies?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: SessionConfigs?,
        shadow: Shadow?,
        drawStyle: BaseSession?
    ) : this (
        textForegroundStyle = if (color != 16L) ColorStyle(color) else TextForegroundStyle.Unspecified,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = drawStyle
    )

    /**
     * Default-argument form. It delegates to the color constructor and always passes null for
     * drawStyle, so styles built here never carry one.
     */
    constructor(
        color: Long = Color.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamilies? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Long = Color.Unspecified,
        textDecoration: SessionConfigs? = null,
        shadow: Shadow? = null
    ) : this (
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        null
    )

    /**
     * Covers every field except foreground style, decoration, shadow and drawStyle, which
     * isExtrasEqual covers; equals needs both halves. The packed Long fields are compared through
     * TextUnit.areEqual and Color.areEqual rather than ==.
     */
    @Suppress("ComplexMethod")
    fun isCoreEqual(
        other: SpanStyle
    ): Boolean {
        if (this === other) return true

        if (!TextUnit.areEqual(fontSize, other.fontSize)) return false

        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false

        if (!TextUnit.areEqual(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!Color.areEqual(background, other.background)) return false

        return true
    }

    fun isExtrasEqual(
        other: SpanStyle
    ): Boolean {
        // The foreground style is compared as a whole here, while hashCode hashes its color, brush
        // and alpha separately.
        if (textForegroundStyle != other.textForegroundStyle) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false

        return true
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        return isCoreEqual(other) && isExtrasEqual(other)
    }

    /**
     * Every field that equals compares must feed this hash, so equal styles hash alike. Each step
     * is (result + fieldHash) * 31, with 0 for null. For example, with fontWeight and fontStyle
     * both null, a running value r becomes r * 961.
     */
    override fun hashCode(): Int {
        // Agrees with equals only while equal foreground styles also have equal color, brush and
        // alpha.
        var result = textForegroundStyle.color.hashCode() * 31
        result = (result + (textForegroundStyle.brush?.hashCode() ?: 0)) * 31
        result = (textForegroundStyle.alpha.hashCode() + result) * 31
        result = HashCodes.combine(fontSize, result, 31)
        // Several nullable fields contribute a sub-value rather than their own hash, such as
        // fontWeight's weight, fontStyle's value or textDecoration's mask.
        result = (result + (fontWeight?.weight ?: 0)) * 31
        result = (result + (fontStyle?.value ?: 0)) * 31
        result = (result + (fontSynthesis?.value ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = (result + (fontFeatureSettings?.hashCode() ?: 0)) * 31
        result = HashCodes.combine(letterSpacing, result, 31)
        result = (result + (baselineShift?.multiplier?.hashCode() ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        result = (result + (localeList?.localeList?.hashCode() ?: 0)) * 31
        result = HashCodes.combine(background, result, 31)
        result = (result + (textDecoration?.mask ?: 0)) * 31
        // The extra factor of 31 stands for the platform style slot, which is always null
        result = (result + (shadow?.hashCode() ?: 0)) * 961
        // The last field is added without a further multiplier.
        return result + (drawStyle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // platformStyle is printed as a literal null, matching the always-null slot counted in
        // hashCode.
        return "SpanStyle(" +
            "color=${Color.format(textForegroundStyle.color)}, " +
            "brush=${textForegroundStyle.brush}, " +
            "alpha=${textForegroundStyle.alpha}, " +
            "fontSize=${TextUnit.format(fontSize)}, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "fontFamily=$fontFamily, " +
            "fontFeatureSettings=$fontFeatureSettings, " +
            "letterSpacing=${TextUnit.format(letterSpacing)}, " +
            "baselineShift=$baselineShift, " +
            "textGeometricTransform=$textGeometricTransform, " +
            "localeList=$localeList, " +
            "background=${Color.format(background)}, " +
            "textDecoration=$textDecoration, " +
            "shadow=$shadow, " +
            "platformStyle=null, " +
            "drawStyle=$drawStyle" +
            ")"
    }
}
