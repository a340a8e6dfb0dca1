/*
 * Click listener that tells the photo presenter's view state to close; it looks the presenter up
 * on the fragment at click time rather than holding a reference to it.
 */
package unnamed;

import android.view.View;
import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter;

public final class CloseClickListener implements View.OnClickListener {
    public final OsagoPhotoFragment fragment;

    public CloseClickListener(OsagoPhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public final void onClick(View view) {
        OsagoPhotoFragment.Companion companion = OsagoPhotoFragment.companion;
        OsagoPhotoPresenter presenter = this.fragment.getPresenter();
        presenter.getViewState().close();
    }
}
