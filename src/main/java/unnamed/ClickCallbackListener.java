/*
 * Forwards a view click to the owner's callback, passing the bound item and an empty Bundle, and
 * does nothing while the callback is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickCallbackListener implements View.OnClickListener {

    public final ClickOwner owner;
    public final ClickItem item;

    public ClickCallbackListener(ClickOwner clickOwner, ClickItem clickItem) {
        this.owner = clickOwner;
        this.item = clickItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after construction still takes
        // effect.
        Function2 function2 = this.owner.callback;
        if (function2 != null) {
            function2.invoke(this.item, Bundle.EMPTY);
        }
    }

}
