/*
 * Text span that adds a fixed horizontal skew to whatever skew the paint already has.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SkewSpan extends MetricAffectingSpan {

	public final float skew;

	public SkewSpan(float skew) {
		this.skew = skew;
	}

	/**
	 * The skew is added for measuring as well as for drawing, so measured widths match the drawn
	 * text. A paint skew of -0.25 plus a span skew of -0.25 gives -0.5.
	 */
	@Override
	public final void updateDrawState(TextPaint paint) {
		paint.setTextSkewX(paint.getTextSkewX() + skew);
	}

	@Override
	public final void updateMeasureState(TextPaint paint) {
		paint.setTextSkewX(paint.getTextSkewX() + skew);
	}
}
