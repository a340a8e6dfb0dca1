/*
 * Click listener that, on every click, runs the action held by the input controller of the owning
 * fragment's presenter.
 */
package unnamed;

import android.view.View;
import kotlin.reflect.KProperty;

public final class ClickDelegate2 implements View.OnClickListener {
    public final AddInnFragment owner;

    public ClickDelegate2(AddInnFragment addInnFragment) {
        this.owner = addInnFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = AddInnFragment.delegatedProperties;
        Presenter presenter39 = owner.getPresenter();
        InputController controller = presenter39.controller;
        // The action is looked up at click time, so replacing the controller's action later
        // changes what a click runs.
        controller.getAction().run();
    }
}
