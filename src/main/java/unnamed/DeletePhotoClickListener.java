/*
 * Dialog button handler that deletes the photo file whose path the presenter holds in series and
 * then tells the presenter's view state that the photo was deleted.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter;

public final class DeletePhotoClickListener implements DialogInterface.OnClickListener {
    public final OsagoPhotoFragment host;

    public DeletePhotoClickListener(OsagoPhotoFragment osagoPhotoFragment) {
        this.host = osagoPhotoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OsagoPhotoFragment.Companion companion = OsagoPhotoFragment.companion;
        OsagoPhotoPresenter presenter = this.host.getPresenter();
        String str = presenter.series;
        // With no stored path nothing is deleted, yet onPhotoDeleted still fires; the boolean
        // result of File.delete is not checked.
        if (str != null) {
            new File(str).delete();
        }
        presenter.getViewState().onPhotoDeleted();
    }
}
