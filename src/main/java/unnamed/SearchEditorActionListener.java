/*
 * Closes the soft keyboard when the Done action is sent from a contact form text field.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ContactFormFragment fragment;

    public SearchEditorActionListener(ContactFormFragment contactFormFragment) {
        this.fragment = contactFormFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the view keeps its
        // default handling. Done still returns true when no activity is attached, and hideKeyboard
        // is then skipped.
        if (actionId != 6) return false;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard(activity);
        }
        return true;
    }
}
