/*
 * Click handler for a TaxDetailViewHolder row: it passes its TaxDetailItem and a Bundle flagging
 * an incorrect-button click to the holder's onItemClick callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class IncorrectButtonClickListener implements View.OnClickListener {
    public final TaxDetailViewHolder host;
    public final TaxDetailItem item;

    public IncorrectButtonClickListener(TaxDetailViewHolder taxDetailViewHolder, TaxDetailItem taxDetailItem) {
        this.host = taxDetailViewHolder;
        this.item = taxDetailItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2 onItemClick = this.host.onItemClick;
        // The callback is read at click time, and when it is null the click does nothing.
        if (onItemClick != null) {
            Pair[] pairs = new Pair[1];
            Boolean isIncorrectButtonClick = Boolean.TRUE;
            pairs[0] = new Pair<>("is_incorrect_button_click", isIncorrectButtonClick);
            Bundle bundle = BundleUtils.bundleOf(pairs);
            onItemClick.invoke(this.item, bundle);
        }
    }
}
