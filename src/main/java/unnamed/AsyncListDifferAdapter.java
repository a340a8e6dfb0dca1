/*
 * Adds nothing of its own: the working constructor passes a diff callback, a two-argument function
 * and an item selector straight to DelegatingListAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AsyncListDifferAdapter extends DelegatingListAdapter {

    // Not meant to be called; always throws.
    public AsyncListDifferAdapter() {
        super(null, null, null);
        throw null;
    }

    public AsyncListDifferAdapter(androidx.recyclerview.widget.l.e diffCallback, Function2 function, ListItemSelector selector) {
        super(diffCallback, function, selector);
    }
}
