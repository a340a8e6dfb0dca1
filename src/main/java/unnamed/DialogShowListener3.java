/*
 * Show listener tied to one PrepayBottomSheetDialog. Each time the dialog is shown it calls that
 * dialog's expandSheet, so the call only happens once the dialog is on screen.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final PrepayBottomSheetDialog dialogFragment;

    public DialogShowListener3(PrepayBottomSheetDialog bottomSheetDialog) {
        this.dialogFragment = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PrepayBottomSheetDialog.DialogScreenChecker dialogScreenChecker = PrepayBottomSheetDialog.COMPANION;
        this.dialogFragment.expandSheet();
    }
}
