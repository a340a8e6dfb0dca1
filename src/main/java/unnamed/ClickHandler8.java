/*
 * Handles a click for one of two fragment screens, chosen by variant. Variant 0 tells the
 * StsFragment presenter's view state to clear the form. Any other variant asks the
 * TaxDetailsFragment presenter to showEmpty with HEADER_UNITED.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;
import ru.syredex.android.profile.transport.sts.StsFragment;

public final class ClickHandler8 implements View.OnClickListener {

    public final int variant;
    /**
     * Must be a StsFragment when variant is 0 and a TaxDetailsFragment otherwise, because the cast
     * in onClick throws ClassCastException on a mismatch.
     */
    public final BaseMvpFragment2 fragment;

    public ClickHandler8(BaseMvpFragment2 baseMvpFragment, int i) {
        this.variant = i;
        this.fragment = baseMvpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                StsFragment stsFragment = (StsFragment) this.fragment;
                StsFragment.Companion companion = StsFragment.companion;
                stsFragment.getPresenter().getViewState().clearForm();
                return;
            default:
                TaxDetailsFragment taxDetailsFragment = (TaxDetailsFragment) this.fragment;
                ValueReference<Object>[] valueRefArr = TaxDetailsFragment.delegatedProperties;
                taxDetailsFragment.getPresenter19().showEmpty(IncorrectDataDialog.ItemType.HEADER_UNITED);
                return;
        }
    }
}
