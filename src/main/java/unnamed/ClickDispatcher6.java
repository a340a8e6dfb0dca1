/*
 * Routes a click on a list row to one of two handlers chosen by kind: kind 0 treats holder and
 * item as a banner and forwards the banner's first button action, and any other kind treats them
 * as a move-to-paid row and calls the holder's state listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;
    public final LifecycleViewHolder holder;
    public final Object item;

    /**
     * kind picks the branch in onClick, so holder and item must have the types that branch casts
     * them to, or the click throws ClassCastException.
     */
    public ClickDispatcher6(LifecycleViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2 callback;
        Bundle bundle;
        Object item = this.item;
        LifecycleViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                ResourceHolder bannerHolder = (ResourceHolder) holder;
                BannerOsagoItemVO bannerItem = (BannerOsagoItemVO) item;
                bannerHolder.onBannerClick(bannerItem, bannerItem.getButtonFirstAction());
                break;
            default:
                holder = (MoveToPaidHolder)holder;
                MoveToPaidVO moveItem = (MoveToPaidVO)item;
                // The listener is optional: when it is null the click does nothing, otherwise it
                // gets the item and an empty Bundle.
                callback = holder.stateListener;
                if (callback != null) {
                    bundle = Bundle.EMPTY;
                    bundle.getClass();
                    callback.invoke(moveItem, bundle);
                }
        }
    }
}
