/*
 * Click listener that passes its item and a bundle from BundleFactory.create to the binder's
 * onItemClick callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickActionListener implements View.OnClickListener {
    public final ItemViewBinder this$0;
    public final PaidVo $item;

    public ClickActionListener(ItemViewBinder itemViewBinder, PaidVo paidVo) {
        this.this$0 = itemViewBinder;
        this.$item = paidVo;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.this$0.onItemClick;
        // The callback is read at click time, so it may be set after binding; while it is null,
        // clicks do nothing.
        if (function2 != null) {
            Bundle bundle = BundleFactory.create();
            function2.invoke(this.$item, bundle);
        }
    }
}
