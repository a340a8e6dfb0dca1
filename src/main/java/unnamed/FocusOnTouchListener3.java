/*
 * Touch listener that focuses the touched view if needed and makes holder.view visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener3 implements View.OnTouchListener {
    public final FocusHolder holder;

    public FocusOnTouchListener3(final FocusHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        if (!it.isFocused()) {
            it.requestFocus();
        }

        this.holder.view.setVisibility(View.VISIBLE);
        // Returning true consumes the event, so the view's own touch and click handling do not
        // run.
        return true;
    }
}
