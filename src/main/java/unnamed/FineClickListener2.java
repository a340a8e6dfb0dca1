/*
 * Click handler for one fine item, tied to the delegate that owns the list's click callback.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class FineClickListener2 implements View.OnClickListener {
    public final FineItemDelegate delegate;
    public final MovedToOrderFineVo item;

    public FineClickListener2(FineItemDelegate fineItemDelegate, MovedToOrderFineVo movedToOrderFineVo) {
        this.delegate = fineItemDelegate;
        this.item = movedToOrderFineVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read on every click, not at construction, so one set later still
        // applies; when it is null the click does nothing.
        Function2 listener = this.delegate.clickListener;
        if (listener != null) {
            // The bundle carries the item's orderId under the key "fine_id", alongside the item
            // itself.
            listener.invoke(this.item, BundleFactory.bundleOf(new Pair[]{new Pair("fine_id", this.item.orderId)}));
        }
    }
}
