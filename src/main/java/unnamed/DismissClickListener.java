/*
 * Click handler that dismisses the dialog given at construction each time the view it is attached
 * to is clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ProfileBottomAddingDialog dialog;

    public DismissClickListener(ProfileBottomAddingDialog bottomProfileAddingDialog) {
        dialog = bottomProfileAddingDialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileBottomAddingDialog.Companion companion = ProfileBottomAddingDialog.Companion;

        dialog.dismiss();
    }
}
