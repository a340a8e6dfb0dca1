/*
 * Click listener bound to one ProfileOrganizationFragment. Every click, whichever view was
 * clicked, goes to the click handler held by that fragment's presenter.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final ProfileOrganizationFragment fragment;

    public ButtonClickListener2(ProfileOrganizationFragment profileOrganizationFragment) {
        this.fragment = profileOrganizationFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileOrganizationFragment.Companion companion = ProfileOrganizationFragment.COMPANION;
        this.fragment.getPresenter().clickHandler.handleClick();
    }
}
