/*
 * When the extra-service dialog is shown, this looks up the BottomSheetBehavior of the container
 * that holds the fragment's layout and adjusts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener4 implements DialogInterface.OnShowListener {
    public final ExtraServiceDialogFragment fragment;

    public BottomSheetShowListener4(ExtraServiceDialogFragment extraServiceDialogFragment) {
        this.fragment = extraServiceDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View view = fragment.getView();
        // getView is null before the fragment's view exists, and then nothing is changed.
        View parent = (View) (view != null ? view.getParent() : null);
        if (parent != null) {
            // The behavior is looked up on the parent of the fragment's root view, because that
            // container is the sheet itself.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.R(3);
            behavior.K = true;
        }
    }
}
