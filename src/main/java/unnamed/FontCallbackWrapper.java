/*
 * Decorates another TextSpanBuilder: font changes are first applied to the given paint through the
 * host, then passed on, while line spacing goes straight to the delegate. The wrapper keeps no
 * state beyond these four references.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends TextSpanBuilder {
    public final TextStyleHost host;
    public final Context context;
    public final TextPaint paint;
    public final TextSpanBuilder delegate;

    public FontCallbackWrapper(TextStyleHost host, Context context, TextPaint paint, TextSpanBuilder delegate) {
        super(0);
        this.host = host;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void setLineSpacing(int s) {
        this.delegate.setLineSpacing(s);
    }

    @Override
    public final void applyFont(Typeface typeface, boolean applyId) {
        // The paint is updated before the delegate runs, so the delegate sees the new typeface
        // already in place.
        this.host.applyTypeface(this.context, this.paint, typeface);
        this.delegate.applyFont(typeface, applyId);
    }
}
