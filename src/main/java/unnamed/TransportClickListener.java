/*
 * On click, passes the bound transport item and a bundle holding the item's id under transport_id
 * to the holder's callback. The callback is read at click time, so nothing happens if none is set
 * at that moment.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class TransportClickListener implements View.OnClickListener {
    public final LoadingViewHolder this$0;
    public final TransportItem $item;

    public TransportClickListener(LoadingViewHolder loadingViewHolder, TransportItem transportItem) {
        this.this$0 = loadingViewHolder;
        this.$item = transportItem;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.this$0.callback;
        if (function2 != null) {
            function2.invoke(this.$item, BundleFactory.build(new Pair[]{new Pair("transport_id", this.$item.id)}));
        }
    }
}
