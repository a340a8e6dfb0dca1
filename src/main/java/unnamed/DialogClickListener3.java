/*
 * Click handler shared by two screens and selected by id. Id 0 dismisses a
 * VehiclePlateDialogFragment. Any other id treats the fragment as a MoveToPaidFragment, fetches
 * its presenter, records a tracking event and starts the move-to-paid coroutine in the presenter's
 * scope.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.syredex.android.fines.move.MoveToPaidCoroutine;
import ru.syredex.android.fines.move.MoveToPaidPresenter;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    public DialogClickListener3(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Fragment fragment = this.fragment;
        // Only 0 is matched explicitly, so every other id falls to the default branch; a fragment
        // of the wrong class for its id fails with ClassCastException at the cast.
        switch (i) {
            case 0:
                ((VehiclePlateDialogFragment) fragment).dismiss();
                return;
            default: {
                MoveToPaidFragment moveToPaidFragment = (MoveToPaidFragment) fragment;
                ValueReference<Object>[] delegates = MoveToPaidFragment.delegates;
                // The presenter comes from the fragment's delegate using the second delegate
                // reference.
                MoveToPaidPresenter presenter = (MoveToPaidPresenter) moveToPaidFragment.presenterDelegate.getValue(moveToPaidFragment, MoveToPaidFragment.delegates[1]);
                // The event is recorded before the coroutine starts, so it is logged even if the
                // coroutine later fails.
                EventTracker.trackEvent(presenter.eventTracker, 2131952156);
                CoroutineLauncher.launch(PresenterScopes.getPresenterScope(presenter), null, null, new MoveToPaidCoroutine(presenter, null), 3);
                return;
            }
        }
    }
}
