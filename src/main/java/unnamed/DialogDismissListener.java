/*
 * Clears the owning ViewHost's activeDialog reference when a dialog is dismissed, so the host
 * stops holding that dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ViewHost owner;

    public DialogDismissListener(ViewHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ViewHost viewHost = owner;
        viewHost.activeDialog = null;
    }
}
