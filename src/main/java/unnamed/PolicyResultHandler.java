/*
 * Consumes an activity result for the policy screen. When the result code is -1 and the returned
 * intent carries a URI, it starts a PolicyFileCoroutine for that URI in the presenter's scope; any
 * other result is ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import ru.syredex.android.osago.policy.ShowPolicyPresenter;

public final class PolicyResultHandler implements ValueConsumer {
    public final ShowPolicyFragment fragment;

    public PolicyResultHandler(ShowPolicyFragment showPolicyFragment) {
        this.fragment = showPolicyFragment;
    }

    @Override
    public final void accept(Object value) {
        ActivityResultData it = (ActivityResultData) value;
        DelegatedProperty<Object>[] properties = ShowPolicyFragment.PROPERTIES;
        it.getClass();
        // -1 is Activity.RESULT_OK; a cancelled result (0) or any other code does nothing.
        if (it.resultCode == -1) {
            Intent data = it.data;
            Uri uri = (data != null) ? data.getData() : null;
            if (uri != null) {
                ShowPolicyFragment fragment = this.fragment;
                // The presenter comes from the fragment's delegated property, looked up with the
                // second PROPERTIES entry.
                ShowPolicyPresenter presenter = (ShowPolicyPresenter) fragment.presenterDelegate.getValue(fragment, ShowPolicyFragment.PROPERTIES[1]);
                presenter.getClass();
                PolicyFileCoroutine coroutine = new PolicyFileCoroutine(presenter, uri, null);
                CoroutineBuilders.launch(PresenterScopes.scopeOf(presenter), null, null, coroutine, 3);
            }
        }
    }
}
