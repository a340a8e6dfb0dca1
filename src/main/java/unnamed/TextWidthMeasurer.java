/*
 * Measures the width of text on a single line with a given paint and text direction, caching each
 * step. getWidth first tries boring-layout metrics and falls back to the desired width of the text
 * stripped of spans that do not affect metrics, rounded up. It then adds half a pixel when spacing
 * spans or paint letter spacing apply. Cached values are never reset, so later changes to the
 * paint or text are not seen.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextWidthMeasurer {
    public BoringLayout.Metrics boringMetrics;
    public float cachedDesiredWidth;
    /**
     * NaN means not yet computed; any real value, 0 included, is returned as is.
     */
    public float cachedWidth;
    /**
     * A separate flag is needed because a null boringMetrics is a valid cached result meaning the
     * text is not boring.
     */
    public boolean metricsComputed;
    public CharSequence strippedText;
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;

    public TextWidthMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = i;
        this.cachedWidth = Float.NaN;
        this.cachedDesiredWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        BoringLayout.Metrics create;
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristicFor = TextDirectionUtil.heuristicFor(this.textDirection);
            int i = Build.VERSION.SDK_INT;
            CharSequence text = this.text;
            TextPaint paint = this.paint;
            // On API 33 and above a factory takes the direction heuristic; on older releases RTL
            // text is treated as not boring and gives null.
            if (i >= 33) {
                create = BoringMetricsFactory.create(text, paint, heuristicFor);
            } else {
                create = !heuristicFor.isRtl(text, 0, text.length()) ? BoringLayout.isBoring(text, paint, null) : null;
            }
            this.boringMetrics = create;
            this.metricsComputed = true;
        }
        return this.boringMetrics;
    }

    // Text without the spans that don't affect metrics; computed once and cached.
    public final CharSequence getStrippedText() {
        CharSequence stripped = this.strippedText;
        if (stripped != null) {
            return stripped;
        }
        CharSequence text = this.text;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            if (CornerRadiusHelper.hasSpanOfType(spanned, CharacterStyle.class)) {
                CharacterStyle[] spans = spanned.getSpans(0, text.length(), CharacterStyle.class);
                // The copy is made only when the first span to remove is found, so text with only
                // metric-affecting spans stays the original object.
                if (spans != null && spans.length != 0) {
                    SpannableString spannableString = null;
                    for (CharacterStyle style : spans) {
                        if (!(style instanceof MetricAffectingSpan)) {
                            if (spannableString == null) {
                                spannableString = new SpannableString(text);
                            }
                            spannableString.removeSpan(style);
                        }
                    }
                    if (spannableString != null) {
                        text = spannableString;
                    }
                }
            }
        }
        this.strippedText = text;
        return text;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics boringMetrics2 = getBoringMetrics();
        // -1 stands for no boring metrics and sends the code to the slower desired-width
        // measurement.
        float f = boringMetrics2 != null ? boringMetrics2.width : -1;
        if (f < 0.0f) {
            CharSequence strippedText2 = getStrippedText();
            // Rounded up, so a measured 41.2 becomes 42.
            f = (float) Math.ceil((double) Layout.getDesiredWidth(strippedText2, 0, strippedText2.length(), this.paint));
        }
        // A zero width gets no padding and is cached at once.
        if (f == 0.0f) {
            this.cachedWidth = f;
            return f;
        }
        CharSequence text = this.text;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Letter or extra spacing spans add 0.5, so 42 becomes 42.5; the paint's letter
            // spacing is then not checked, so the padding is added at most once.
            if (CornerRadiusHelper.hasSpanOfType(spanned, LetterSpacingSpan.class) || CornerRadiusHelper.hasSpanOfType(spanned, ExtraSpacingSpan.class)) {
                f += 0.5f;
                this.cachedWidth = f;
                return f;
            }
        }
        if (this.paint.getLetterSpacing() != 0.0f) {
            f += 0.5f;
        }
        this.cachedWidth = f;
        return f;
    }
}
