package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Any bottom sheet dialog fragment (PaymentCancelDialog, TaxFeedbackFragment).
    public final androidx.fragment.app.DialogFragment dialog;

    public DialogShowListener(androidx.fragment.app.DialogFragment paymentCancelDialog) {
        this.dialog = paymentCancelDialog;
    }

    /** Opens the bottom sheet fully when the dialog is shown. */
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.dialog.getView();
        // The bottom sheet behavior belongs to the parent of the dialog's view. Without a view or
        // parent, showing leaves the sheet unchanged.
        View parent = (View) (view != null ? view.getParent() : null);
        if (parent != null) {
            BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
