/*
 * A dialog click listener that opens support through the owning ProfileBankCardFragment's support
 * presenter, ignoring which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.support.SupportPresenter;

public final class SupportDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileBankCardFragment owner;

    public SupportDialogClickListener(ProfileBankCardFragment profileBankCardFragment) {
        this.owner = profileBankCardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileBankCardFragment owner = this.owner;
        owner.getSupportPresenter().openSupport();
    }
}
