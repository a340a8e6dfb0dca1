/*
 * Builds DEFAULT_STATE once, at class load, by copying every span and paragraph property of
 * TaskState.DEFAULT. The paragraph's size spec is replaced by a centered spec with two zeros, and
 * the platform paragraph style is attached when PlatformDefaults.style is set.
 */
package unnamed;

public final class DefaultTaskState {
    public static final TaskState DEFAULT_STATE;

    static {
        // This centered spec replaces whatever size spec TaskState.DEFAULT carried; it is the only
        // paragraph value not copied.
        SizeSpec sizeSpec = new SizeSpec(SizeSpec.Alignment.CENTER, 0, 0);
        TaskState defaultState = TaskState.DEFAULT;
        // When this is null, the paragraph gets no platform paragraph style and the state is built
        // with a null platform style.
        PlatformStyle platformStyle = PlatformDefaults.style;
        long color = defaultState.spanState.foreground.color();
        SpanState spanState = defaultState.spanState;
        long fontSize = spanState.fontSize;
        FontWeightValue fontWeight = spanState.fontWeight;
        FontStyleValue fontStyle = spanState.fontStyle;
        FontSynthesisValue fontSynthesis = spanState.fontSynthesis;
        FontFamilyValue fontFamily = spanState.fontFamily;
        String fontFeatureSettings = spanState.fontFeatureSettings;
        long letterSpacing = spanState.letterSpacing;
        BaselineShiftValue baselineShift = spanState.baselineShift;
        GeometricTransform geometricTransform = spanState.geometricTransform;
        LocaleSet localeSet = spanState.localeSet;
        long background = spanState.background;
        DecorationValue decoration = spanState.decoration;
        ShadowValue shadow = spanState.shadow;
        DrawStyleValue drawStyle = spanState.drawStyle;
        ParagraphState paragraphState = defaultState.paragraphState;
        int textAlign = paragraphState.textAlign;
        int textDirection = paragraphState.textDirection;
        long lineHeight = paragraphState.lineHeight;
        TextIndentValue textIndent = paragraphState.textIndent;
        int lineBreak = paragraphState.lineBreak;
        int hyphens = paragraphState.hyphens;
        TextMotionValue textMotion = paragraphState.textMotion;
        // foreground is assigned inside the constructor call below. If its colour equals the
        // colour read earlier, the existing foreground object is reused. Otherwise the colour is
        // wrapped in a new ColorForeground, unless it is the unspecified marker, which maps to
        // ForegroundStyle.Unspecified.
        ForegroundStyle foreground;
        // 16L marks an unspecified color
        DEFAULT_STATE = new TaskState(new SpanState(!Colors.areEqual(color, (foreground = spanState.foreground).color())
                ? color != 16L ? new ColorForeground(color) : ForegroundStyle.Unspecified.INSTANCE : foreground,
                fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, geometricTransform, localeSet, background, decoration, shadow, drawStyle),
                new ParagraphState(textAlign, textDirection, lineHeight, textIndent,
                        platformStyle != null ? platformStyle.paragraphStyle : null, sizeSpec, lineBreak, hyphens,
                        textMotion), platformStyle);
    }
}
