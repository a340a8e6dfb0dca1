/*
 * Click handler for a number row. On each click it sends the bound item, plus a bundle holding the
 * item's number under the key "number", to the adapter's click callback.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class CopyNumberClickListener implements View.OnClickListener {
    public final NumberItemAdapter owner;
    public final NumberItem item;

    public CopyNumberClickListener(NumberItemAdapter numberItemAdapter, NumberItem numberItem) {
        this.owner = numberItemAdapter;
        this.item = numberItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding is still used. When it is
        // null, the click does nothing.
        Function2 clickListener = this.owner.clickListener;
        if (clickListener != null) {
            Pair[] pairs = new Pair[1];
            NumberItem item = this.item;
            String number = item.number;
            pairs[0] = new Pair<>("number", number);
            clickListener.invoke(item, BundleUtils.bundleOf(pairs));
        }
    }
}
