/*
 * One click listener serves two fragments; action decides which fragment type target is cast to
 * and which presenter call runs.
 */
package unnamed;

import android.view.View;

public final class ClickHandler5 implements View.OnClickListener {
    public final int action;
    public final BaseMvpFragment2 target;

    public ClickHandler5(BaseMvpFragment2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 navigates back through the AddByUinFragment2 presenter's router; any other
        // value calls onButtonClick on the TaxDetailsFragment presenter, and a target of the other
        // type throws ClassCastException.
        switch (action) {
            case 0:
                AddByUinFragment2 addByUinFragment = (AddByUinFragment2) target;
                AddByUinFragment2.Companion companion = AddByUinFragment2.Companion;
                addByUinFragment.getPresenter().router.navigateBack();
                return;
            default:
                TaxDetailsFragment taxDetailsFragment = (TaxDetailsFragment) target;
                n56<Object>[] delegates = TaxDetailsFragment.delegates;
                taxDetailsFragment.getPresenter().onButtonClick();
        }
    }
}
