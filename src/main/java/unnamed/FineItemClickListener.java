/*
 * Forwards a click on a fine row to the binder's optional onItemClick callback. It passes the item
 * and a bundle that holds the item's id under the key fine_id.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class FineItemClickListener implements View.OnClickListener {
    public final FineItemBinder owner;
    public final FineItem item;


    public FineItemClickListener(FineItemBinder owner, FineItem item) {
        this.owner = owner;
        this.item = item;
    }



    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding still receives the click.
        // When the callback is null, the click is ignored.
        Function2 onItemClick = owner.onItemClick;
        if (onItemClick != null) {
            FineItem item = this.item;
            Long fineId = item.id;
            Pair[] pair = new Pair[]{new Pair<>("fine_id", fineId)};
            onItemClick.invoke(item, BundleFactory.of(pair));
        }

    }
}
