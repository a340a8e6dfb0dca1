/*
 * Dialog button listener that switches the policy info screen to its offline state through the
 * fragment's presenter and then dismisses the dialog; the index of the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final OsagoPolicyInfoFragment owner;

    public DialogConfirmListener(OsagoPolicyInfoFragment osagoPolicyInfoFragment) {
        this.owner = osagoPolicyInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
        OsagoPolicyInfoPresenter presenter = this.owner.getPresenter();
        presenter.getViewState().showOffline();
        dialogInterface.dismiss();
    }
}
