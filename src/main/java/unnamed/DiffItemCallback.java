/*
 * Adds no behaviour of its own: the item callback, function and selector go straight to
 * DelegatingListAdapter's constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DiffItemCallback
extends DelegatingListAdapter {
    public DiffItemCallback(androidx.recyclerview.widget.l.e e, Function2 function2, ListItemSelector listItemSelector) {
        super(e, function2, listItemSelector);
    }
}
