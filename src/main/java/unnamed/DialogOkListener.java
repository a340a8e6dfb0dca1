/*
 * Dialog button handler that asks the policy editing fragment's presenter view state to launch the
 * photo picker, then dismisses the dialog the click came from; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final PolicyEditingFragment fragment;

    public DialogOkListener(PolicyEditingFragment policyEditingFragment) {
        this.fragment = policyEditingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PolicyEditingFragment.Companion companion = PolicyEditingFragment.Companion;
        this.fragment.getPresenter().getViewState().launchPhotoPicker();
        dialogInterface.dismiss();
    }
}
