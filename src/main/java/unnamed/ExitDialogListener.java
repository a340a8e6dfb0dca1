/*
 * Closes the exit dialog and then finishes MainActivity, whichever dialog button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.main.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first so it does not outlive the finishing activity.
        dialogInterface.dismiss();
        activity.finish();
    }
}
