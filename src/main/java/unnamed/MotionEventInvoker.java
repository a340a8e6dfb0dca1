/*
 * Zero-argument function that captures a CustomTextView and a MotionEvent. When invoked, it passes
 * both to CustomTextView.handleMotionEvent and returns whatever that call returns, so the handling
 * can run later.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MotionEventInvoker extends Lambda implements Function0 {
    public final CustomTextView owner;
    public final MotionEvent event;

    public MotionEventInvoker(CustomTextView customTextView, MotionEvent motionEvent) {
        super(0);
        this.owner = customTextView;
        this.event = motionEvent;
    }

    @Override
    public final Object invoke() {
        return CustomTextView.handleMotionEvent(this.owner, this.event);
    }
}
