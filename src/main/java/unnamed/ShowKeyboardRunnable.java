/*
 * Deferred task that opens the soft keyboard for an EditText through AppUtils, using the
 * fragment's current activity.
 */
package unnamed;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;
    public final SettingsNotificationFragment fragment;

    public ShowKeyboardRunnable(SettingsNotificationFragment fragment2, EditText editText2) {
        this.fragment = fragment2;
        this.editText = editText2;
    }

    public void run() {
        SettingsNotificationFragment.Companion companion = SettingsNotificationFragment.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        // The fragment may have no activity by the time this runs; in that case nothing happens.
        if (activity != null) {
            AppUtils.showKeyboard(activity, this.editText);
        }
    }
}
