/*
 * Click listener shared by two row types and chosen by kind. Kind 0 reports an alert popup's
 * action and event; any other value reports an extra item's id. Both cases send a Bundle through
 * the holder's stateListener.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final Object payload;

    /**
     * holder and payload must match kind: AlertPopupHolder with AlertPopupVO for 0,
     * ExtraItemHolder with ExtraItem otherwise, or the casts throw.
     */
    public SwitchingClickListener(BaseViewHolder holder, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        BaseViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    ListenerViewHolder alertHolder = (AlertPopupHolder) holder;
                    AlertPopupVO item = (AlertPopupVO) payload;
                    Function2 function2 = alertHolder.stateListener;
                    // Nothing happens when no listener is set.
                    if (function2 != null) {
                        // The alert case always passes position 0 as the first argument, not the
                        // item.
                        Integer position = 0;
                        Pair[] pairArr = new Pair[2];
                        pairArr[0] = new Pair<>("action", item.action);
                        pairArr[1] = new Pair<>("event", item.event);
                        function2.invoke(position, BundleFactory.fromPairs(pairArr));
                    }
                    return;
                }
            default:
                {
                    ListenerViewHolder extraHolder = (ExtraItemHolder) holder;
                    ExtraItem item = (ExtraItem) payload;
                    Function2 function2 = extraHolder.stateListener;
                    if (function2 != null) {
                        Pair[] pairArr = new Pair[1];
                        pairArr[0] = new Pair<>("extra_id", item.id);
                        // The extra case passes the item itself, with its id under the key
                        // extra_id.
                        function2.invoke(item, BundleFactory.fromPairs(pairArr));
                    }
                    return;
                }
        }
    }
}
