/*
 * View holder whose root view is itself a MaterialButton; the constructor wraps that button in a
 * binding, and each bind sets the action's title and installs a click listener holding this holder
 * and that action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

public final class ConfirmButtonViewHolder extends BaseViewHolder2 {
    public final ButtonItemBinding binding;
    public final int layoutResId;

    public ConfirmButtonViewHolder(ViewGroup parent) {
        super(parent, 0);
        // getClass() only forces a NullPointerException when parent is null.
        parent.getClass();
        this.layoutResId = 2131558625;
        View rootView = getRootView();
        // A missing root view ends construction with an exception after l61.b is called.
        if (rootView == null) {
            l61.b("rootView");
            throw null;
        }
        // The root must be a MaterialButton or the cast throws; the binding uses that one view for
        // both its root and its button.
        MaterialButton materialButton = (MaterialButton) rootView;
        this.binding = new ButtonItemBinding(materialButton, materialButton);
    }

    @Override
    public final void bind(Object item) {
        ActionVo action = (ActionVo) item;
        action.getClass();
        binding.button.setText(action.actionTitle);
        // Each bind installs a new listener, replacing the one from an earlier item.
        getRootView().setOnClickListener(new ConfirmButtonClickListener(this, action));
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }
}
