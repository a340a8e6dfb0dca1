/*
 * Reacts to a checkbox toggle on AddGrzFragment by storing the checked state in its presenter's
 * isPrefixValid flag and pushing a matching color to the presenter's view state.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.CompoundButton;

import ru.syredex.android.registration.inner.car.grz.AddGrzPresenter;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final AddGrzFragment fragment;

    public CheckedChangeHandler(AddGrzFragment addGrzFragment) {
        this.fragment = addGrzFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AddGrzFragment.Companion companion = AddGrzFragment.companion;
        AddGrzPresenter presentation = fragment.getPresenter();
        presentation.isPrefixValid = isChecked;
        Resources resources = presentation.getResources();
        // Chooses one of two color resources by the checked state; it is resolved below with a
        // null theme, so no theme attributes apply.
        int colorRes = isChecked ? 2131099681 : 2131099687;
        ThreadLocal<TypedValue> typedValues = ResourceCache.typedValues;
        int color = resources.getColor(colorRes, null);
        presentation.getViewState().updateCheckColor(color);
    }
}
