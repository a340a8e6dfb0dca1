/*
 * Submits the SNILS form from a keyboard editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActionListener2 implements TextView.OnEditorActionListener {
    public final SnilsFragment presenter;

    public SearchActionListener2(SnilsFragment fragment) {
        this.presenter = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SnilsFragment.Companion companion = SnilsFragment.Companion;
        // Only action id 6 is handled. Other ids return false, so the text view keeps its default
        // handling for them. Returning true consumes the handled action.
        if (actionId != 6) {
            return false;
        }
        this.presenter.submitSnils();
        return true;
    }
}
