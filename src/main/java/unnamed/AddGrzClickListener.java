/*
 * Click handler that, when the owning AddGrzFragment's presenter is in the ADD flow mode, launches
 * AddGrzPromoLoader for that presenter through r11.d on js0.a(presenter).
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.car.grz.AddGrzPresenter;

public final class AddGrzClickListener implements View.OnClickListener {

    public final AddGrzFragment owner;
    public AddGrzClickListener(AddGrzFragment addGrzFragment) {
        this.owner = addGrzFragment;
    }

    @Override
    public final void onClick(View view) {

        AddGrzFragment.Companion companion = AddGrzFragment.companion;

        AddGrzPresenter presenter = this.owner.getPresenter();
        // Any other flow mode makes the click do nothing.
        if (presenter.getFlowMode() == OperationType.ADD) {
            r11.d(js0.a(presenter), null, null, new AddGrzPromoLoader(presenter, null), 3);
        }
    }
}
