/*
 * Applies a stored colour to the text of an AlertDialog's positive button. The work waits for the
 * show callback because AlertDialog creates its buttons only once it is displayed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** Colours the dialog's positive button once it is shown. */
public final class DialogTextColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final int color;

    public DialogTextColorListener(AlertDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A dialog without a positive button returns null here, and the colour is then not
        // applied.
        if (button != null) {
            button.setTextColor(this.color);
        }
    }

}
