/*
 * Click listener that moves the fines pager to the received fines screen through the fragment's
 * presenter.
 */
package unnamed;

import android.view.View;

public final class ClickNavigator implements View.OnClickListener {
    public final FinesPagerFragment fragment;

    public ClickNavigator(FinesPagerFragment finesPagerFragment) {
        this.fragment = finesPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ValueReference<Object>[] properties = FinesPagerFragment.PROPERTIES;
        // Navigation goes through the presenter, which must already be available when the click
        // arrives.
        this.fragment.getPresenter().navigate(R.id.action_main_fines_to_fines_received);
    }
}
