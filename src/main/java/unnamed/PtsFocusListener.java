/*
 * Focus listener for the PTS profile fragment: when the view loses focus, the fragment's current
 * form data goes to the presenter's onFocusLost; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PtsFocusListener implements View.OnFocusChangeListener {
	public final ProfilePtsFragment presenter;

	public PtsFocusListener(ProfilePtsFragment fragment) {
		this.presenter = fragment;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			ProfilePtsFragment fragment = this.presenter;
			fragment.getPresenter().onFocusLost(fragment.collectFormData());
		}
	}
}
