/*
 * Leading-margin span that draws a text label in the margin of the line where the span begins,
 * widening the margin when the label is wider than the theme's blockMargin. drawLeadingMargin
 * stores that wider width in textWidth for getLeadingMargin to return, so until a draw has
 * happened the margin is blockMargin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class LabelLeadingMarginSpan implements LeadingMarginSpan {
    // label width when it is wider than the theme's margin, 0 otherwise
    public int textWidth;
    public final Paint labelPaint = PaintHolder.paint;
    public final SpanTheme theme;
    public final String label;

    public LabelLeadingMarginSpan(SpanTheme theme, String label) {
        this.theme = theme;
        this.label = label;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        // Draws only on a paragraph's first line and only where this span starts, so a span
        // covering several lines gets one label.
        if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            Paint labelPaint = this.labelPaint;
            labelPaint.set(paint);
            SpanTheme theme = this.theme;
            theme.getClass();
            labelPaint.setColor(labelPaint.getColor());
            int strokeWidth = theme.strokeWidth;
            if (strokeWidth != 0) {
                labelPaint.setStrokeWidth(strokeWidth);
            }
            String label = this.label;
            // Adding 0.5 before truncating rounds half up, so a measured 29.6 becomes 30.
            int labelWidth = (int) (labelPaint.measureText(label) + 0.5F);
            int margin = theme.blockMargin;
            if (labelWidth > margin) {
                this.textWidth = labelWidth;
                margin = labelWidth;
            } else {
                this.textWidth = 0;
            }
            // With dir 1, x 0, margin 40 and width 30, the label starts at 10 and ends flush at
            // the margin; with dir -1 the margin terms cancel and it starts width pixels left of
            // x.
            canvas.drawText(label, dir > 0 ? margin * dir + x - labelWidth : margin - labelWidth + (dir * margin + x), baseline, labelPaint);
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return Math.max(textWidth, theme.blockMargin);
    }
}
