/*
 * When the dialog is shown, finds the parent of the fragment's root view and sets its
 * BottomSheetBehavior to state 3, BottomSheetBehavior.STATE_EXPANDED.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener {
    public final ErrorDialogFragment2 fragment;

    public BottomSheetShowListener3(ErrorDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        View view = fragment.getView();
        // A fragment without a view, or a view without a parent, yields null and the state change
        // is skipped.
        View parentView = (View) (view != null ? view.getParent() : null);
        if (parentView != null) {
            BottomSheetBehavior.from(parentView).setState(3);
        }
    }
}
