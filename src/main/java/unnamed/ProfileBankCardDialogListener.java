/*
 * Dialog button listener that asks the owning fragment's presenter to delete the bank card.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.profile.bankcard.ProfileBankCardPresenter;

public final class ProfileBankCardDialogListener implements DialogInterface.OnClickListener {
    public final ProfileBankCardFragment owner;

    public ProfileBankCardDialogListener(ProfileBankCardFragment profileBankCardFragment) {
        this.owner = profileBankCardFragment;
    }

    /**
     * The card is deleted whichever button index i is passed. A null presenter fails with
     * NullPointerException at getClass before deleteCard is reached.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileBankCardFragment.Companion companion = ProfileBankCardFragment.Companion;
        ProfileBankCardFragment profileBankCardFragment = this.owner;
        ProfileBankCardPresenter profileBankCardPresenter = profileBankCardFragment.getPresenter();
        profileBankCardPresenter.getClass();
        profileBankCardPresenter.deleteCard();
    }
}
