/*
 * Routes a view click to one of two item delegates, chosen by kind. Kind 0 passes the banner item
 * and its payload to the delegate's onItemClick. Any other kind calls the delegate's optional
 * two-argument click listener with the action item and an empty Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int kind;
    public final ItemDelegate delegate;
    public final Object item;

    public ClickDispatcher5(ItemDelegate delegate, Object item, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        ItemDelegate delegate = this.delegate;
        switch (kind) {
            case 0:
                ((ResourceHolder) delegate).onItemClick((BannerOsagoItemVO) item, ((BannerOsagoItemVO) item).payload);
                return;
            default:
                ClickableDelegate clickableDelegate = (ActionItemDelegate) delegate;
                ActionItem actionItem = (ActionItem) item;
                Function2 listener = clickableDelegate.clickListener;
                // When no click listener is set, the click is ignored.
                if (listener != null) {
                    listener.invoke(
                            actionItem,
                            Bundle.EMPTY
                    );
                    return;
                }
                return;
        }
    }
}
