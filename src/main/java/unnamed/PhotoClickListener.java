/*
 * On click, asks the host fragment's presenter to show its stored number on the view state.
 * Nothing happens while that number is null.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter;

public final class PhotoClickListener implements View.OnClickListener {
    public final OsagoPhotoFragment host;

    public PhotoClickListener(OsagoPhotoFragment osagoPhotoFragment) {
        this.host = osagoPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OsagoPhotoFragment.Companion companion = OsagoPhotoFragment.Companion;
        OsagoPhotoPresenter presenter = this.host.getPresenter();
        String str = presenter.number;
        // The number is read from the presenter at click time, so a value set after this listener
        // was created is still shown.
        if (str != null) {
            presenter.getViewState().showNumber(str);
        }
    }
}
