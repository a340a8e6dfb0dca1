/*
 * Editor action listener for AddSnilsFragment's input: the keyboard's Done action calls
 * submitSnils and consumes the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {

    public final AddSnilsFragment fragment;

    public DoneEditorActionListener(AddSnilsFragment snilsFragment) {
        this.fragment = snilsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ValueReference<Object>[] valueReferenceArr = AddSnilsFragment.propertyDelegates;
        // For any other action it returns false, which leaves the action to the TextView's default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.submitSnils();
            return true;
        }
        return false;
    }

}
