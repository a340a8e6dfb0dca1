/*
 * Caches the measured width and height of text drawn with a shared TextPaint and notifies a weakly
 * held delegate of changes. Applying a text style configures the paint in a measure pass and a
 * draw pass. Font or line-spacing notifications from the style reach the anonymous callback, which
 * marks the size stale and notifies the delegate. setText remeasures and clears textWidthDirty, so
 * the flag tells whether the cached size predates the last style or font change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextDrawableState {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TextSpanBuilder callback = new TextSpanBuilder(0) {
        @Override
        public final void applyFont(Typeface typeface, boolean silent) {
            // A silent font change updates nothing here, not even the dirty flag.
            if (!silent) {
                textWidthDirty = true;
                TextDrawableState.TextStateCallback stateCallback = (TextDrawableState.TextStateCallback)delegateRef.get();
                if (stateCallback != null) {
                    stateCallback.onTextChanged();
                }
            }

        }

        @Override
        public final void setLineSpacing(int code) {
            textWidthDirty = true;
            TextDrawableState.TextStateCallback stateCallback = (TextDrawableState.TextStateCallback)delegateRef.get();
            if (stateCallback != null) {
                stateCallback.onTextChanged();
            }

        }
    };
    public boolean textWidthDirty = true;
    public float textWidth;
    public float textHeight;
    /**
     * Held weakly so this state does not keep its owner alive; every use must handle get returning
     * null.
     */
    public WeakReference delegateRef = new WeakReference((Object)null);
    public TextStyleHost textAppearance;

    public final void setText(String text) {
        TextPaint textPaint = this.paint;
        // Null text measures as zero in both dimensions. Height is the ascent's magnitude and
        // ignores descent; for example, an ascent of -28 gives a height of 28 for any non-null
        // text.
        this.textWidth = text == null ? 0.0F : (float)textPaint.measureText(text, 0, text.length());
        this.textHeight = text == null ? 0.0F : Math.abs(textPaint.getFontMetrics().ascent);
        this.textWidthDirty = false;
    }

    public final void setTextAppearance(TextStyleHost textStyle, Context context) {
        // Reapplying the same style object does nothing, so neither the paint nor the delegate is
        // touched.
        if (this.textAppearance != textStyle) {
            this.textAppearance = textStyle;
            Reference delegate = this.delegateRef;
            Reference currentDelegate;
            TextStateCallback stateCallback;
            if (textStyle != null) {
                TextPaint textPaint = this.paint;
                TextSpanBuilder fontCallback = this.callback;
                textStyle.applyMeasureState(context, textPaint, fontCallback);
                currentDelegate = this.delegateRef;
                stateCallback = (TextStateCallback)currentDelegate.get();
                if (stateCallback != null) {
                    // The delegate's drawable state is copied onto the paint between the two
                    // passes, so the draw pass sees the current state.
                    textPaint.drawableState = stateCallback.getState();
                }

                textStyle.applyDrawState(context, textPaint, fontCallback);
                this.textWidthDirty = true;
            }

            // A null style skips paint setup and leaves the dirty flag unchanged, but the delegate
            // is still notified.
            stateCallback = (TextStateCallback)delegate.get();
            if (stateCallback != null) {
                stateCallback.onTextChanged();
                stateCallback.onStateChange(stateCallback.getState());
            }

        }
    }

    /**
     * Replaces the initial empty reference. A null delegate yields a reference whose get returns
     * null, so every notification is skipped.
     */
    public TextDrawableState(TextStateCallback delegate) {
        this.delegateRef = new WeakReference(delegate);
    }

    /**
     * Implemented by the owner that receives change notifications; getState supplies the state
     * array copied onto the paint.
     */
    public interface TextStateCallback {
        int[] getState();

        void onTextChanged();

        boolean onStateChange(int[] state);
    }
}
