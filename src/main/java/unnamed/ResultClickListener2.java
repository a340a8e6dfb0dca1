/*
 * On click, passes its item and Bundle.EMPTY to the owner's callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ResultClickListener2 implements View.OnClickListener {
    public final TextPairViewHolder owner;
    public final ListItem item;

    public ResultClickListener2(TextPairViewHolder textPairViewHolder, ListItem listItem) {
        this.owner = textPairViewHolder;
        this.item = listItem;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so one set after construction is used; while it is
        // null, clicks do nothing.
        Function2 function2 = this.owner.callback;
        if (function2 != null) {
            function2.invoke(this.item, Bundle.EMPTY);
        }
    }
}
