/*
 * Cancels a bottom sheet dialog on click, but only if the dialog is cancelable, showing and set to
 * cancel on outside touch.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class DialogTouchListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogTouchListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        if (dialog.cancelable && dialog.isShowing()) {
            // The outside-touch setting is read once from the theme's windowCloseOnTouchOutside
            // attribute, defaulting to true, and cached on the dialog. The flag stops the lookup
            // from repeating on later clicks, and the TypedArray is recycled after reading.
            if (!dialog.canceledOnTouchOutsideSet) {
                TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{
                        android.R.attr.windowCloseOnTouchOutside
                });
                dialog.canceledOnTouchOutside = attributes.getBoolean(0, true);
                attributes.recycle();
                dialog.canceledOnTouchOutsideSet = true;
            }

            if (dialog.canceledOnTouchOutside) {
                dialog.cancel();
            }
        }
    }
}
