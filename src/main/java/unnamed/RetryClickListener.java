/*
 * On click, tells the host fragment's presenter view state to show the retry state, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final OsagoPolicyInfoFragment host;

    public RetryClickListener(OsagoPolicyInfoFragment osagoPolicyInfoFragment) {
        this.host = osagoPolicyInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
        this.host.getPresenter().getViewState().showRetry();
    }
}
