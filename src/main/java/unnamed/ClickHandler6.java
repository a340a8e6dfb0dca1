/*
 * Click listener that passes its bound item and an empty Bundle to the host's item-click callback.
 * If the host has no callback set, a click does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickHandler6 implements View.OnClickListener {
    public final ClickableItemHost host;
    public final ClickableItem item;

    public ClickHandler6(ClickableItemHost host, ClickableItem item) {
        this.host = host;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read from the host at click time, so a callback assigned after this
        // listener was built is still used.
        Function2 function2 = this.host.onItemClick;
        if (function2 != null) {
            Bundle bundle = Bundle.EMPTY;
            function2.invoke(this.item, bundle);
        }
    }
}
