package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies the same font feature settings for both drawing and measuring, so the measured width
 * matches the drawn text.
 */
public final class qf4 extends MetricAffectingSpan {
    public final String a;

    public qf4(String featureSettings) {
        this.a = featureSettings;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setFontFeatureSettings(this.a);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setFontFeatureSettings(this.a);
    }
}
