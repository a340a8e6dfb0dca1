/*
 * One click listener class serves two fragments, chosen by the action code fixed at construction.
 * Action 0 drives the presenter of AddDlFragment. Any other action sends the router of
 * OnlyReadInfoFragment back.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.about.OnlyReadInfoPresenter;
import ru.syredex.android.registration.inner.dl.AddDlPresenter;

public final class DispatchingClickListener2 implements View.OnClickListener {
    public final BaseMvpFragment target;
    public final int action;

    @Override
    public final void onClick(View v) {
        // The target is cast to the fragment type that matches the action, so a mismatched target
        // and action pair throws ClassCastException on click.
        switch (action) {
            case 0: {
                AddDlFragment fragment = (AddDlFragment) target;
                AddDlPresenter presenter = fragment.getPresenter();
                // In edit mode a notification is shown and the changes are saved. Otherwise the
                // screen is left, and registration is finished instead when the flow is
                // REGISTRATION.
                if (presenter.isEditMode) {
                    Notifications.show(presenter.notifier, 2131952400);
                    presenter.saveChanges();
                } else {
                    FlowType flowType = presenter.flowType;
                    AddDlRouter router = presenter.router;
                    if (flowType == FlowType.REGISTRATION) {
                        router.finishRegistration();
                    } else {
                        router.finish();
                    }
                }
                break;
            }
            default: {
                // The presenter is read through the fragment's lazy delegate, keyed by its second
                // delegated property.
                OnlyReadInfoFragment fragment = (OnlyReadInfoFragment) target;
                ((OnlyReadInfoPresenter) fragment.presenterDelegate.getValue(fragment, OnlyReadInfoFragment.delegatedProperties[1])).router.back();
                break;
            }
        }
    }

    public DispatchingClickListener2(BaseMvpFragment target, int action) {
        this.action = action;
        this.target = target;
    }
}
