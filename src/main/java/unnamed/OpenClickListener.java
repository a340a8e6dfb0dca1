/*
 * Click listener that forwards the click to the transport profile presenter's action handler.
 */
package unnamed;

import android.view.View;

public final class OpenClickListener implements View.OnClickListener {
    public final ProfileTransportFragment fragment;

    public OpenClickListener(ProfileTransportFragment profileTransportFragment) {
        this.fragment = profileTransportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // The false argument is fixed for every click from this listener.
        this.fragment.getPresenter().onActionClick(false);
    }
}
