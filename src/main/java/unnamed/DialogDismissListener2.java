/*
 * Dialog button handler for the QR scan screen that dismisses the dialog and then finishes the
 * hosting activity.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.uin.qr.PayByUinQrScanFragment;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
    public final PayByUinQrScanFragment host;

    public DialogDismissListener2(PayByUinQrScanFragment payByUinQrScanFragment)
    {
        this.host = payByUinQrScanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        PayByUinQrScanFragment.Companion companion = PayByUinQrScanFragment.Companion;
        dialogInterface.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        host.requireActivity().finish();
    }
}
