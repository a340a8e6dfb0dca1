/*
 * List adapter that passes its diff callback, function and selector straight to
 * DelegatingListAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ItemDiffAdapter extends DelegatingListAdapter {
    public ItemDiffAdapter(androidx.recyclerview.widget.l.e itemCallback, Function2 function2, ListItemSelector listItemSelector) {
        super(itemCallback, function2, listItemSelector);
    }
}
