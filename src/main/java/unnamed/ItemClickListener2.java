/*
 * On click, passes the bound item and an empty Bundle to the holder's stateListener, and does
 * nothing while no listener is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ClickableItem $item;
    public final ClickableItemHolder this$0;

    public ItemClickListener2(ClickableItemHolder holder, ClickableItem item) {
        this.this$0 = holder;
        this.$item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after this object is built still
        // receives clicks.
        Function2 stateListener = this.this$0.stateListener;
        if (stateListener != null) {
            Bundle bundle = Bundle.EMPTY;
            stateListener.invoke(this.$item, bundle);
        }
    }
}
