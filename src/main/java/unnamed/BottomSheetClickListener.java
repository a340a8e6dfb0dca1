/*
 * Click handler that passes its fixed targetState to the bottom sheet behavior's R method on every
 * click, then returns true so the click counts as consumed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import moxy.viewstate.ViewCommand;

public final class BottomSheetClickListener implements ViewCommand {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean onClick(View view) {
        behavior.R(targetState);
        return true;
    }
}
