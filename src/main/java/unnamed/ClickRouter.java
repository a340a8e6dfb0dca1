/*
 * Routes a view click to one of two fragments' presenters, chosen by the mode fixed at
 * construction. Mode 0 treats owner as an AddByUinFragment and forwards the click as a back press.
 * Any other mode treats owner as a ProfileTransportFragment and opens the DC profile section for
 * the transport id held in its presenter state.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.top.ProfileSection;
import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class ClickRouter implements View.OnClickListener {
    public final BaseMvpFragment2 owner;

    public ClickRouter(BaseMvpFragment2 baseMvpFragment2, int i) {
        this.mode = i;
        this.owner = baseMvpFragment2;
    }

    public final int mode;

    @Override
    public final void onClick(View it) {
        // owner must be the fragment type that matches mode, or the cast below throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                AddByUinFragment addByUinFragment = (AddByUinFragment) owner;

                n56<Object>[] delegates = AddByUinFragment.propertyDelegates;
                addByUinFragment.getPresenter().onBackPressed();
                break;
            }
            default: {
                ProfileTransportFragment fragment = (ProfileTransportFragment) owner;
                ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
                ProfileTransportPresenter presenter = fragment.getPresenter();
                presenter.router.getRouter().navigateTo(new ProfileArgs(ProfileSection.DC, null, null, Long.valueOf(presenter.getState().id), null, null, null));
                break;
            }
        }
    }
}
