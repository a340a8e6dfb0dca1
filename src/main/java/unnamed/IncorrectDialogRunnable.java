/*
 * Deferred action that, when run, calls m0 with the stored position on the items list of the
 * dialog's binding.
 */
package unnamed;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;

public final class IncorrectDialogRunnable implements Runnable {
    public final IncorrectDataDialog dialog;
    public final int position;

    public IncorrectDialogRunnable(IncorrectDataDialog incorrectDataDialog, int i) {
        this.dialog = incorrectDataDialog;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IncorrectDataDialog.Companion companion = IncorrectDataDialog.Companion;
        kmc binding = this.dialog.binding;
        // getClass fails with NullPointerException if the binding is still null when the runnable
        // runs, before the cast is attempted.
        binding.getClass();
        ((IncorrectDataBinding) binding).itemsList.m0(this.position);
    }
}
