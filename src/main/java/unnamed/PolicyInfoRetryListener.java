/*
 * Dialog click listener that, for whichever button is pressed, launches a new
 * PolicyInfoRetryCoroutine for the fragment's presenter inside that presenter's coroutine scope.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;

public final class PolicyInfoRetryListener implements DialogInterface.OnClickListener {
    public final OsagoPolicyInfoFragment fragment;

    public PolicyInfoRetryListener(OsagoPolicyInfoFragment osagoPolicyInfoFragment) {
        this.fragment = osagoPolicyInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.INSTANCE;
        // The presenter is fetched when the button is pressed, so the coroutine is tied to the
        // fragment's current presenter and its scope.
        OsagoPolicyInfoPresenter presenter = fragment.getPresenter();
        Coroutines.launch(PresenterScopes.scopeOf(presenter), null, null, new PolicyInfoRetryCoroutine(presenter, null), 3);
    }
}
