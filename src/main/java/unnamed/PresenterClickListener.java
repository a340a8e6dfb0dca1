/*
 * Click handler shared by two screens and selected by id. Id 0 treats the fragment as an
 * AddressFragment: its presenter hides the keyboard and then asks the router to exit. Any other id
 * treats it as a ProfileFragment: its presenter records a tracking event and then tells its view
 * to open the profile editor.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.top.ProfileFragment;
import ru.syredex.android.profile.top.ProfilePresenter;
import ru.syredex.android.profile.transport.sts.address.AddressPresenter;

public final class PresenterClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFragment fragment;

    public PresenterClickListener(BaseFragment baseFragment, int id) {
        this.id = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        BaseFragment baseFragment = this.fragment;
        // Only 0 is matched explicitly, so any other id takes the profile branch; a fragment of
        // the wrong class for its id fails with ClassCastException at the cast.
        switch (i) {
            case 0: {
                AddressFragment addressFragment = (AddressFragment) baseFragment;
                AddressFragment.Companion companion = AddressFragment.Companion;
                AddressPresenter presenter = addressFragment.getPresenter();
                // The keyboard is hidden through the view state before router.exit leaves the
                // address screen.
                presenter.getViewState().hideKeyboard();
                presenter.router.exit();
                return;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) baseFragment;
                ValueReference<Object>[] delegates = ProfileFragment.delegates;
                ProfilePresenter presenter = profileFragment.getPresenter();
                // The event is recorded before the editor opens, so the tap is tracked even if
                // opening fails.
                EventTracker.trackEvent(presenter.eventTracker, 2131952528);
                ((ProfileView) presenter.getViewState()).openProfileEditor();
                return;
            }
        }
    }
}
