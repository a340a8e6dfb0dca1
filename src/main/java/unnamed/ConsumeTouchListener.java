/*
 * Touch listener that returns true for every event. The touch is consumed, so the view's own
 * onTouchEvent never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ru.syredex.android.common.ui.widget.NewGrzEditText;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = NewGrzEditText.VERSION;
        return true;
    }
}
