/*
 * Swaps the system keyboard for the screen's custom keyboard on focus. Gaining focus hides the
 * system keyboard when the fragment has an activity, loads a fresh Keyboard layout from a resource
 * into the binding's custom keyboard and shows it; losing focus calls hide on the custom keyboard.
 */
package unnamed;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ProfileTransportFragment owner;
    public final ProfileTransportBinding binding;
    public final EditText editText;

    public FocusChangeListener(ProfileTransportFragment owner, ProfileTransportBinding binding, EditText editText) {
        this.owner = owner;
        this.binding = binding;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        ProfileTransportBinding binding = this.binding;
        if (hasFocus) {
            FragmentActivity activity = owner.getActivity();
            // getActivity is null while the fragment is detached, and the custom keyboard is still
            // shown then.
            if (activity != null) {
                AppUtils.hideKeyboard(activity);
            }
            binding.getCustomKeyboard().setKeyboard(new Keyboard(editText.getContext(), 2132148234));
            // 0 is View.VISIBLE.
            binding.getCustomKeyboard().setVisibility(0);

            return;
        }
        binding.getCustomKeyboard().hide();
    }
}
