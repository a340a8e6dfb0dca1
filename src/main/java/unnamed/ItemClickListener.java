/*
 * Click handler for one item in a checkbox group. It forwards the click to the holder's state
 * listener, if one is set, with 1 and a bundle of the holder's position and this item's id.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final CheckBoxGroupViewHolder host;
    public final int itemId;

    public ItemClickListener(CheckBoxGroupViewHolder checkBoxGroupViewHolder, int i) {
        this.host = checkBoxGroupViewHolder;
        this.itemId = i;
    }

    @Override
    public final void onClick(View view) {
        Function2 onItemClickListener;
        CheckBoxGroupViewHolder checkBoxGroupViewHolder = this.host;
        onItemClickListener = checkBoxGroupViewHolder.stateListener;
        if (onItemClickListener != null) {
            Integer valueOf = 1;
            Pair[] pairArr = new Pair[2];
            // For item id 7 in a holder at position 2, the bundle holds position 2 and id 7.
            Integer valueOf2 = checkBoxGroupViewHolder.getHolder().getPosition();
            pairArr[0] = new Pair<>("position", valueOf2);
            Integer valueOf3 = this.itemId;
            pairArr[1] = new Pair<>("id", valueOf3);
            onItemClickListener.invoke(valueOf, BundleBuilder.bundleOf(pairArr));
        }
    }
}
