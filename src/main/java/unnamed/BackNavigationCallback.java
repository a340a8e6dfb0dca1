/*
 * Back-press handler, enabled from construction, that first steps back through the web view's
 * history and dismisses the owner's dialog only once no earlier page remains.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

// unnamed.BackNavigationCallback
public final class BackNavigationCallback extends OnBackPressedCallback {
    public final ViewHost owner;

    public BackNavigationCallback(ViewHost cardFieldView) {
        super(true);
        this.owner = cardFieldView;
    }

    @Override
    public final void handleOnBackPressed() {
        // An index above 0 means an earlier page exists; at index 0 the press closes the dialog
        // instead, and does nothing when no dialog is set.
        if (ViewHost.getWebView(this.owner).copyBackForwardList().getCurrentIndex() > 0) {
            ViewHost.getWebView(this.owner).goBack();
        } else {
            ViewDialog bottomSheetDialogFragment = this.owner.dialog;
            if (bottomSheetDialogFragment != null) {
                bottomSheetDialogFragment.dismiss();
            }
        }
    }
}
