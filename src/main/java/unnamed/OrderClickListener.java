/*
 * Click handler for an order item: when the holder has an item-click callback, it calls it with
 * the item and a bundle that holds the order's id under the key order_id. With no callback set,
 * the click is ignored.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class OrderClickListener implements View.OnClickListener {
    public final TaxDocItemViewHolder holder;
    public final AdditionalAccrualOrderVO item;

    public OrderClickListener(TaxDocItemViewHolder holder, AdditionalAccrualOrderVO item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = holder.onItemClick;
        if (function2 != null) {
            Pair[] pairs = new Pair[1];
            AdditionalAccrualOrderVO item = this.item;
            Long id = item.getId();
            pairs[0] = new Pair<>("order_id", id);
            function2.invoke(item, BundleFactory.bundleOf(pairs));
        }
    }
}
