/*
 * On click, flips the item's checked flag, updates the bound toggle view, and passes the item with
 * an empty Bundle to the binder's action when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ToggleClickListener implements View.OnClickListener {
    public final ToggleItem item;
    public final ToggleItemBinder binder;

    public ToggleClickListener(ToggleItem toggleItem, ToggleItemBinder toggleItemBinder) {
        this.item = toggleItem;
        this.binder = toggleItemBinder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToggleItem toggleItem = this.item;
        // XOR with true negates the flag: true becomes false and false becomes true.
        boolean z2 = toggleItem.isChecked ^ true;
        toggleItem.isChecked = z2;
        // The model is updated before the action runs, so the action sees the new state.
        AppUtils.updateToggle(this.binder.toggleView, z2, null, 14);
        Function2 function2 = this.binder.onAction;
        if (function2 != null) {
            Bundle bundle = Bundle.EMPTY;
            bundle.getClass();
            function2.invoke(toggleItem, bundle);
        }
    }
}
