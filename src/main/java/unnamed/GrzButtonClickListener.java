/*
 * Handles the button click on the add-GRZ screen by checking the presenter's mode. In REGISTRATION
 * mode the router finishes registration; in any other mode it closes the screen.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.car.grz.AddGrzPresenter;

public final class GrzButtonClickListener implements View.OnClickListener {

    public final AddGrzFragment fragment;

    public GrzButtonClickListener(AddGrzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddGrzFragment.Companion companion = AddGrzFragment.Companion;
        AddGrzPresenter presenter = fragment.getAddGrzPresenter();
        AddGrzMode mode = presenter.mode;
        AddGrzMode registration = AddGrzMode.REGISTRATION;
        AddGrzRouter router = presenter.router;
        if (mode == registration) {
            router.finishRegistration();
            return;
        }
        router.close();
    }
}
