/*
 * Each time the watched view loses focus, validates the fragment's form data through its
 * presenter; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.inn.ProfileInnFragment;

public final class InnFocusListener implements View.OnFocusChangeListener {
    public final ProfileInnFragment fragment;


    public InnFocusListener(ProfileInnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProfileInnFragment.Companion companion = ProfileInnFragment.Companion;
        // Only focus loss triggers validation, so the check runs once editing of the field ends.
        if (!hasFocus) {
            ProfileInnFragment fragment = this.fragment;
            fragment.getPresenter().validateInn(fragment.getFormData());
        }
    }
}
