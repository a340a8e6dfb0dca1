/*
 * Runs when the dialog is shown: it finds the parent of the sheet fragment's root view and adjusts
 * the BottomSheetBehavior attached to it. It does nothing if the fragment has no view or that view
 * has no parent.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.airbnb.lottie.L;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ExpandedBottomSheetFragment sheetFragment;

    public BottomSheetShowListener(ExpandedBottomSheetFragment sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ExpandedBottomSheetFragment.Companion companion = ExpandedBottomSheetFragment.Companion;

        View view = this.sheetFragment.getView();
        View parent = (View) (view != null ? view.getParent() : null);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent sits in a
        // CoordinatorLayout and carries that behavior.
        if (parent != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.R(3);
            behavior.L = false;
        }
    }
}
