/*
 * List adapter that passes its diff callback, item-preparing function and item selector straight
 * to DelegatingListAdapter and adds no behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ItemDelegateListAdapter extends DelegatingListAdapter {

    // Not supported: always throws.
    public ItemDelegateListAdapter() {
        super(null, null, null);
        throw null;
    }

    public ItemDelegateListAdapter(androidx.recyclerview.widget.l.e diffCallback, Function2 prepareItems, ListItemSelector itemSelector) {
        super(diffCallback, prepareItems, itemSelector);
    }
}
