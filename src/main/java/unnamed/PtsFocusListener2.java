/*
 * Focus listener for a PTS form field. Gaining focus hides the system keyboard and shows an in-app
 * keyboard. Losing focus closes that keyboard and sends the collected form data to the presenter.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PtsFocusListener2 implements View.OnFocusChangeListener
{
    public final PtsFormBinding binding;
    public final EditText input;
    public final ProfilePtsFragment fragment;

    public PtsFocusListener2(ProfilePtsFragment profilePtsFragment, PtsFormBinding ptsFormBinding, EditText editText)
    {
        this.fragment = profilePtsFragment;
        this.binding = ptsFormBinding;
        this.input = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z)
    {
        ProfilePtsFragment.Companion companion = ProfilePtsFragment.companion;
        ProfilePtsFragment fragment = this.fragment;
        PtsFormBinding binding = this.binding;
        if (z)
        {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null)
            {
                // The system keyboard is hidden before the custom keyboard appears, so only one
                // keyboard is shown.
                AppUtils.hideKeyboard(activity);
            }
            // A new keyboard is built from the input's context each time focus is gained.
            binding.keyboardView.setKeyboard(new CustomKeyboard(input.getContext(), 2132148230));
            binding.keyboardView.setVisibility(0);
        }
        else
        {
            binding.keyboardView.close();
        }
        if (!z)
        {
            // The form reaches the presenter only on focus loss, after the custom keyboard has
            // closed.
            fragment.getPresenter().updateForm(fragment.collectFormData());
        }
    }
}
