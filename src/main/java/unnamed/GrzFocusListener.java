package unnamed;

import android.view.View;

/**
 * The callback does nothing, so installing this listener only replaces any previous one.
 */
public final class GrzFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes need no handling.
    }
}
