/*
 * Runs the wrapped action first, then puts back the layout params stored in the button's C field.
 * When it restores them it also clears C and resets z. It requests a new layout every time.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class LayoutRestoreRunnable implements Runnable {

    public final Runnable action;

    public final MaterialButton button;

    public LayoutRestoreRunnable(MaterialButton materialButton, Runnable runnable) {
        this.button = materialButton;
        this.action = runnable;
    }


    @Override
    public void run() {
        int[] stateSet = MaterialButton.j0;
        this.action.run();
        MaterialButton button = this.button;
        // Put back the layout params the button saved earlier, if any
        LinearLayout.LayoutParams params = button.C;
        if (params != null) {
            button.setLayoutParams(params);
            button.C = null;
            button.z = -2.1474836E09F;
        }
        // This runs even when C was null, so the button is laid out again after every action.
        button.requestLayout();
    }
}
