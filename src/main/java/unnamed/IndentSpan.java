/*
 * Leading-margin span that reserves the theme's margin and paints one filled stripe inside it. The
 * stripe runs from the line's top to its bottom and uses the text paint with its color passed
 * through blendAlpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentSpan implements LeadingMarginSpan {

    public final SpanTheme theme;
    /**
     * The rect and paint come from SpanResources rather than being created per span; each draw
     * overwrites both, so draws using them must not overlap.
     */
    public final Rect clipRect = SpanResources.SHARED_RECT;
    public final Paint paint = SpanResources.SHARED_PAINT;

    public IndentSpan(SpanTheme spanTheme) {
        this.theme = spanTheme;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint p, int i, int i2, int i3, int i4, int i5, CharSequence text, int i6, int i7, boolean z, Layout layout) {
        SpanTheme spanTheme = this.theme;
        int i8 = spanTheme.stripeWidth;
        // A stripe width of 0 means a quarter of the leading margin, rounded: a margin of 30 gives
        // (int)(7.5 + 0.5) = 8.
        if (i8 == 0) {
            float f = spanTheme.leadingMargin;
            i8 = (int) ((0.25f * f) + 0.5f);
        }
        Paint paint = this.paint;
        paint.set(p);
        spanTheme.getClass();
        paint.setColor(BaseSession.blendAlpha(paint.getColor(), 25));
        paint.setStyle(Paint.Style.FILL);
        // i is the margin's x and i2 the direction (+1 or -1), so the stripe spans one to two
        // widths from x. With x = 100, dir = -1 and width 8 this gives 92 and 84, and min/max
        // order them into 84..92.
        int i9 = i + (i2 * i8);
        int i10 = i9 + (i2 * i8);
        int min = Math.min(i9, i10);
        int max = Math.max(i9, i10);
        Rect rect = this.clipRect;
        // i3 and i5 are the line's top and bottom, so consecutive lines paint a continuous stripe.
        rect.set(min, i3, max, i5);
        canvas.drawRect(rect, paint);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        return this.theme.leadingMargin;
    }
}
