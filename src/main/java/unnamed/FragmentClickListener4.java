/*
 * Serves one click listener class for several fragments and picks the action by the id fixed at
 * construction. Id 0 opens the offer document from a help screen, 1 dismisses the fragment, and
 * any other id finishes the activity hosting a policy screen.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.document.DocumentPresenter;
import ru.syredex.android.help.HelpPresenter;

public final class FragmentClickListener4 implements View.OnClickListener {
    public final int actionId;
    public final androidx.fragment.app.f fragment;

    public FragmentClickListener4(androidx.fragment.app.f fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        androidx.fragment.app.f fragment = this.fragment;
        switch (i) {
            case 0:
                // For id 0 the fragment must be a HelpFragment, or the cast throws
                // ClassCastException.
                HelpFragment helpFragment = (HelpFragment) fragment;
                ValueReference<Object>[] helpDelegates = HelpFragment.delegatedProperties;
                HelpPresenter presenter = helpFragment.getPresenter();
                // The document title comes from a string resource, and it is opened as an OFFER
                // document with a null final argument.
                presenter.coordinator.getRouter().openDocument(presenter.resourceProvider.getString(2131953525), DocumentPresenter.DocumentType.OFFER, null);
                return;
            case 1:
                ((BaseMvpFragment) fragment).dismiss();
                return;
            default:
                // Every id other than 0 or 1 lands here, so the fragment must be a
                // ShowPolicyFragment. Finishing the activity closes the whole screen, not just
                // this fragment.
                androidx.fragment.app.f policyFragment = (ShowPolicyFragment) fragment;
                ValueReference<Object>[] policyDelegates = ShowPolicyFragment.DELEGATES;
                policyFragment.requireActivity().finish();
                return;
        }
    }
}
