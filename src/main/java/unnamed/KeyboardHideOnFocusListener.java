/*
 * Hides the soft keyboard after a focus change unless one of the given EditTexts still holds
 * focus, so moving between those fields keeps the keyboard open.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardHideOnFocusListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public KeyboardHideOnFocusListener(EditText[] editTextArr) {
        this.editTexts = editTextArr;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // With an empty array, no field can hold focus, so the keyboard is hidden on every change.
        for (EditText editText : this.editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        // If the system returns no InputMethodManager, nothing is hidden.
        InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
