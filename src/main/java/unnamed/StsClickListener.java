/*
 * Starts the STS adding task when the view is clicked, by launching an AddStsLaunchTask for the
 * fragment's presenter.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.car.sts.AddStsFragment;
import ru.syredex.android.registration.inner.car.sts.AddStsLaunchTask;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsClickListener implements View.OnClickListener {
    public final AddStsFragment fragment;

    public StsClickListener(AddStsFragment addStsFragment) {
        this.fragment = addStsFragment;
    }

    @Override
    public final void onClick(View view) {
        AddStsFragment addStsFragment = this.fragment;
        AddStsFragment.Companion companion = AddStsFragment.INSTANCE;
        // The presenter is fetched from the fragment at click time rather than captured when the
        // listener is made, so each click launches a new task for the fragment's current
        // presenter.
        AddStsPresenter presenter = addStsFragment.getPresenter();
        // Runs the presenter's task in the presenter's coroutine scope
        CoroutineLauncher.launch(PresenterScopes.of(presenter), null, null, new AddStsLaunchTask(presenter, null), 3);
    }
}
