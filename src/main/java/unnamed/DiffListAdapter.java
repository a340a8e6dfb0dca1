/*
 * Adds nothing to DelegatingListAdapter: the item callback, function and selector go straight to
 * its constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DiffListAdapter extends DelegatingListAdapter {
    public DiffListAdapter(androidx.recyclerview.widget.l.e itemCallback, Function2 function2, ListItemSelector selector) {
        super(itemCallback, function2, selector);
    }
}
