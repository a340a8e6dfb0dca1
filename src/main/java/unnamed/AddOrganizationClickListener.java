/*
 * On click, gets the fragment's presenter and launches a coroutine in that presenter's scope to
 * run the form-validation block; onClick returns without waiting for validation to finish.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter;

public final class AddOrganizationClickListener implements View.OnClickListener {
    public final AddManualOrganizationFragment fragment;

    public AddOrganizationClickListener(AddManualOrganizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddManualOrganizationPresenter presenter = this.fragment.getPresenter();
        CoroutineBuilders.launchWithDefaults(Presenter.scopeFor(presenter), null, null, new ValidateFormBlock(presenter, null), 3);
    }
}
