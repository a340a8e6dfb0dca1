/*
 * Click handler for the disabled-notifications dialog. It resolves the dialog's presenter through
 * the dialog's first delegated property and tracks an event with a fixed ID through the
 * presenter's router. It then asks the presenter's view state to close.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter;

public final class DisabledNotificationsClickListener2 implements View.OnClickListener {

    public final DisabledNotificationsDialog fragment;

    public DisabledNotificationsClickListener2(DisabledNotificationsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DisabledNotificationsDialog.Factory companion = DisabledNotificationsDialog.Companion;
        DisabledNotificationsDialog fragment = this.fragment;
        DisabledNotificationsPresenter presenter = (DisabledNotificationsPresenter) fragment.presenterDelegate.getValue(fragment, DisabledNotificationsDialog.delegatedProperties[0]);
        // Tracking runs before close, on each click.
        EventTracker.trackEventById(presenter.getRouter(), 2131952188);
        presenter.getViewState().close();
    }
}
