/*
 * Click listener that gives its bill item and an empty Bundle to the stored two-argument action on
 * every click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function2 action;
    public final TaxesUnitedBillVO item;

    public FunctionClickListener(Function2 function2, TaxesUnitedBillVO taxesUnitedBillVO) {
        this.action = function2;
        this.item = taxesUnitedBillVO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Bundle.EMPTY is a shared empty bundle that cannot be modified, used here for no extras.
        Bundle bundle = Bundle.EMPTY;
        bundle.getClass();
        this.action.invoke(this.item, bundle);
    }
}
