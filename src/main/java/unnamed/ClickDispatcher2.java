/*
 * Click listener that passes its in-progress item and a newly built bundle to the host view
 * holder's current listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final InProgressVO target;
    public final OrderViewHolder host;

    public ClickDispatcher2(OrderViewHolder host, InProgressVO target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so later changes on the host take effect. When it is
        // null, the click does nothing.
        Function2 cb = host.listener;
        if (cb != null) {
            Bundle args = BundleBuilder.build();
            cb.invoke(target, args);
        }
    }
}
