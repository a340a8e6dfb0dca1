/*
 * Click handler that calls the delegate's onAction callback, when set, with the tax item and a
 * bundle mapping "click_tax_united_action" to SECOND_BUTTON. With no callback the click does
 * nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class TaxUnitedClickListener implements View.OnClickListener {
    public final ItemViewDelegate dialogState;
    public final TaxesUnitedBottomPartVO item;

    public TaxUnitedClickListener(ItemViewDelegate itemViewDelegate, TaxesUnitedBottomPartVO taxesUnitedBottomPartVO) {
        this.dialogState = itemViewDelegate;
        this.item = taxesUnitedBottomPartVO;
    }

    @Override
    public final void onClick(View view) {
        ChoiceListAdapter.DialogButton button = ChoiceListAdapter.DialogButton.SECOND_BUTTON;
        // The callback is read at click time, so one set after construction is still used.
        Function2 callback = this.dialogState.onAction;
        if (callback != null) {
            Bundle bundle = BundleFactory.bundleOf(new Pair<>("click_tax_united_action", button));
            callback.invoke(this.item, bundle);
        }
    }
}
