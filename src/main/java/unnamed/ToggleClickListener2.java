/*
 * A click listener over a date picker object. On each click it updates one view's enabled state,
 * toggles another, flips a mode value between 0 and 1, and then makes three follow-up calls in
 * that order.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final com.google.android.material.datepicker.f datePicker;

    public ToggleClickListener2(com.google.android.material.datepicker.f picker) {
        this.datePicker = picker;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.f picker = this.datePicker;
        picker.A.setEnabled(picker.Ta().v());
        picker.y.toggle();
        // Switch between the two input modes.
        picker.n = picker.n == 1 ? 0 : 1;
        picker.Xa(picker.y);
        picker.Ya(picker.y);
        picker.Wa();
    }
}
