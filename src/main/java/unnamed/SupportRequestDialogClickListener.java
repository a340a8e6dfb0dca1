/*
 * Dialog click handler that, whatever button index it receives, resolves the fragment's delegated
 * support presenter through the third DELEGATED_PROPERTIES entry and calls onSupportRequested.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.support.SupportPresenter;

public final class SupportRequestDialogClickListener implements DialogInterface.OnClickListener {

    public final AddDlFragment fragment;

    public SupportRequestDialogClickListener(AddDlFragment addDlFragment) {
        this.fragment = addDlFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddDlFragment fragment = this.fragment;
        ((SupportPresenter) fragment.supportPresenter.getValue(fragment, AddDlFragment.DELEGATED_PROPERTIES[2])).onSupportRequested();
    }
}
