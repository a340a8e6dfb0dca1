/*
 * One click listener class that serves two screens, chosen by kind. Kind 0 closes the policy
 * status view state; any other value makes the profile fragment's presenter emit a refresh signal.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.policy.status.PayPolicyPresenter;

public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.f fragment;

    /**
     * fragment must be a PolicyStatusFragment when kind is 0 and a ProfileDlFragment otherwise, or
     * onClick throws ClassCastException.
     */
    public ScreenClickListener(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        androidx.fragment.app.f fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    PolicyStatusFragment policyFragment = (PolicyStatusFragment) fragment;
                    PolicyStatusFragment.Companion companion = PolicyStatusFragment.Companion;
                    ((PayPolicyPresenter) policyFragment.presenterDelegate.getValue(policyFragment, PolicyStatusFragment.delegatedProperties[0])).getViewState().close();
                    return;
                }
            // Every kind other than 0 lands here, not only 1.
            default:
                {
                    ru.syredex.android.profile.dl.ProfileDlFragment profileFragment = (ru.syredex.android.profile.dl.ProfileDlFragment) fragment;
                    ru.syredex.android.profile.dl.ProfileDlFragment.Companion companion = ru.syredex.android.profile.dl.ProfileDlFragment.Companion;
                    profileFragment.getPresenter().refreshSignal.emit();
                    return;
                }
        }
    }
}
