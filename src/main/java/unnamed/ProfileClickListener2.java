/*
 * One click listener serving two fragments, chosen by $r8$classId. The value 0 asks the
 * StsFragment presenter's view state to show its info dialog. Any other value toggles the tax
 * details presenter's detailsExpanded flag and pushes the new value to its view. f$0 must be the
 * fragment type matching the id, or the cast fails.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.transport.sts.StsFragment;
import ru.syredex.android.taxes.details.TaxDetailsPresenter;

public final class ProfileClickListener2 implements View.OnClickListener {
    public final int $r8$classId;
    public final BaseMvpFragment2 f$0;

    public ProfileClickListener2(BaseMvpFragment2 baseMvpFragment2, int i) {
        this.$r8$classId = i;
        this.f$0 = baseMvpFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                StsFragment stsFragment = (StsFragment) this.f$0;
                stsFragment.getPresenter().getViewState().showInfoDialog();
                return;
            default:
                TaxDetailsFragment taxFragment = (TaxDetailsFragment) this.f$0;
                TaxDetailsPresenter presenter = taxFragment.getPresenter();
                // The flag is toggled before it is sent, so the view receives the updated state.
                presenter.detailsExpanded ^= true;
                ((TaxDetailsView) presenter.getViewState()).setDetailsExpanded(presenter.detailsExpanded);
                return;
        }
    }
}
