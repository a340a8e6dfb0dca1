/*
 * Click handler for the add-GRZ fragment: on a click it reads the full number from the binding's
 * grzInput and passes it, with the clicked view's id, to the presenter's setVehicleType.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.car.grz.AddGrzPresenter;

public final class GrzSubmitClickListener implements View.OnClickListener {
    public final AddGrzFragment owner;
    public GrzSubmitClickListener(AddGrzFragment addGrzFragment) {
        this.owner = addGrzFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGrzFragment.Companion companion = AddGrzFragment.companion;
        AddGrzPresenter presenter = this.owner.getPresenter();
        int id = view.getId();
        kmc binding = this.owner.binding;

        binding.getClass();
        // getClass() throws on a null binding, and the cast throws if binding is not an
        // AddGrzBinding.
        String grz = ((AddGrzBinding) binding).grzInput.getFullNumber();

        presenter.setVehicleType(id, grz);

    }
}
