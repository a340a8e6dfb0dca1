/*
 * Hands a diff callback, a holder factory and an item selector unchanged to DelegatingListAdapter
 * and adds no behaviour of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FeedDiffAdapter extends DelegatingListAdapter {
    public FeedDiffAdapter(final androidx.recyclerview.widget.l.e diffCallback, final Function2 holderFactory, final ListItemSelector selector) {
        super(diffCallback, holderFactory, selector);
    }
}
