/*
 * List adapter that passes its diff callback, holder factory and item selector straight to
 * DelegatingListAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ListItemAdapter extends DelegatingListAdapter {
    public ListItemAdapter(androidx.recyclerview.widget.l.e diffItemCallback, Function2 factory, ListItemSelector selector) {
        super(diffItemCallback, factory, selector);
    }
}
