/*
 * Click listener shared by two fragments that picks its action by switchingField. A value of 0
 * treats the target as a StsCheckFragment and sets its presenter's status to INCORRECT. Any other
 * value treats it as a FeedFragment and calls onAction on its controller. The int passed to the
 * constructor must match the fragment type passed with it, or the cast in onClick throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.util.Property;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int switchingField;
    public final BaseMvpFragment target;

    public DispatchingClickListener(BaseMvpFragment target, int switchingField) {
        this.switchingField = switchingField;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (switchingField) {
            case 0:
                StsCheckFragment stsCheckFragment = (StsCheckFragment) target;
                StsCheckFragment.Companion companion = StsCheckFragment.INSTANCE;
                stsCheckFragment.getPresenter().setStatus(StsCheckStatus.INCORRECT);
                return;
            default:
                FeedFragment feedFragment = (FeedFragment) target;
                Property<?, ?>[] properties = FeedFragment.PROPERTIES;
                // Reaches the controller through the presenter's interactor field at click time,
                // so the current presenter is used.
                feedFragment.getPresenter().interactor.getController().onAction();
                return;
        }
    }
}
