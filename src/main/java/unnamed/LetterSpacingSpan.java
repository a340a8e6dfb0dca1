/*
 * Span that turns a fixed spacing into Paint letter spacing, which is measured in ems, by dividing
 * the spacing by the effective text size. Drawing and measuring apply the same value, so the
 * layout matches what is rendered.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        // A zero size skips the update to avoid dividing by zero. For example, spacing 2 with size
        // 20 and scale 1 gives 0.1 em.
        if (textSize != 0.0f) {
            float f = this.spacing / textSize;
            textPaint.setLetterSpacing(f);
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize != 0.0f) {
            float f = this.spacing / textSize;
            textPaint.setLetterSpacing(f);
        }
    }
}
