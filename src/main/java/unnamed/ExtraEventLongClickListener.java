/*
 * Handles a long press on a row by passing the row's item and a bundle of its value and event to
 * the holder's long-click callback.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ExtraEventLongClickListener implements View.OnLongClickListener {
    public final FineViewHolder2 holder;
    public final DateAndUinVO item;

    public ExtraEventLongClickListener(FineViewHolder2 fineViewHolder2, DateAndUinVO dateAndUinVO) {
        this.holder = fineViewHolder2;
        this.item = dateAndUinVO;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback is read from the holder at press time, so one set after this listener was
        // made still applies; when it is null nothing is called.
        Function2 listener = this.holder.longClickListener;
        if (listener != null) {
            Pair[] pairs = new Pair[2];
            DateAndUinVO item = this.item;
            String value = item.value;
            pairs[0] = new Pair<>("extra_value", value);
            Integer event = item.getEvent();
            pairs[1] = new Pair<>("extra_event", event);
            listener.invoke(item, Bundles.of(pairs));
        }
        // Returning true marks the long press as handled even when no callback ran, so no ordinary
        // click follows it.
        return true;
    }
}
