/*
 * Click handler for a CheckableItemViewHolder row: it hands its OrderListItem to the holder's
 * onItemClick callback with a Bundle whose key_data entry is ClickTarget.ITEM.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class PayObjectClickListener2 implements View.OnClickListener {
    public final CheckableItemViewHolder host;
    public final OrderListItem item;

    public PayObjectClickListener2(CheckableItemViewHolder checkableItemViewHolder, OrderListItem orderListItem) {
        this.host = checkableItemViewHolder;
        this.item = orderListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2 onItemClick = this.host.onItemClick;
        // The callback is read at click time; when it is null the click is a no-op.
        if (onItemClick != null) {
            Pair[] pairs = new Pair[1];
            PayObjectsPresenter.ClickTarget clickTarget = PayObjectsPresenter.ClickTarget.ITEM;
            pairs[0] = new Pair<>("key_data", clickTarget);
            Bundle bundle = BundleUtils.bundleOf(pairs);
            onItemClick.invoke(this.item, bundle);
        }
    }
}
