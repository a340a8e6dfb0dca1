/*
 * Click listener that reports every click on its view as a license click, through the fragment
 * presenter's view state, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.dl.ProfileDlFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileDlFragment fragment;

    public ProfileClickListener(ProfileDlFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        ProfileDlFragment.Companion companion = ProfileDlFragment.Companion;
        this.fragment.getPresenter().getViewState().onLicenseClicked();
    }
}
