/*
 * One click listener class serves two cases, chosen by kind. Kind 0 reads first as an
 * OrderListItem and second as its CheckableItemViewHolder, and any other kind reads first as a
 * RowHolder and second as a TaxesUnitedMiddlePartVO. Each branch forwards the item to the holder's
 * stateListener when that listener is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderListItem item = (OrderListItem) this.first;
                CheckableItemViewHolder holder = (CheckableItemViewHolder) this.second;
                // Clicks on items that are not selectable are ignored. A selectable item is sent
                // with a Bundle whose "key_data" entry is the CHECKBOX kind.
                if (item.selectable) {
                    Function2 function2 = holder.stateListener;
                    if (function2 != null) {
                        function2.invoke(item, BundleFactory.createBundle(new Pair[]{new Pair<>("key_data", PayObjectsPresenter.PayObjectKind.CHECKBOX)}));
                    }
                    return;
                }
                return;
            // Every kind other than 0 lands here, so the constructor arguments must match this
            // branch's casts or a ClassCastException follows.
            default:
                RowHolder holder2 = (RowHolder) this.first;
                TaxesUnitedMiddlePartVO item2 = (TaxesUnitedMiddlePartVO) this.second;
                Function2 function22 = holder2.stateListener;
                if (function22 != null) {
                    // This branch sends an empty Bundle instead of a kind marker.
                    function22.invoke(item2, Bundle.EMPTY);
                    return;
                }
                return;
        }
    }

}
