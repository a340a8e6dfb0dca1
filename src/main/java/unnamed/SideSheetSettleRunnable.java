/*
 * Runnable that reads the sheet view from the behavior's p reference and, if the view is still
 * there, calls the behavior's E with that view, the stored target state and false.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetSettleRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int targetState;

    public SideSheetSettleRunnable(SideSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SideSheetBehavior behavior = this.behavior;
        Reference viewReference = behavior.p;
        View sheet;
        // A missing reference and a cleared one both leave sheet null, and then run does nothing.
        if (viewReference != null) {
            sheet = (View) viewReference.get();
        } else {
            sheet = null;
        }
        if (sheet != null) {
            behavior.E(sheet, this.targetState, false);
        }
    }
}
