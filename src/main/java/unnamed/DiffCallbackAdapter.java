/*
 * Concrete DelegatingListAdapter that passes its item callback, binder function and item selector
 * unchanged to the parent constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DiffCallbackAdapter extends DelegatingListAdapter {
    public DiffCallbackAdapter(androidx.recyclerview.widget.l.e itemCallback, Function2 binder, ListItemSelector listItemSelector) {
        super(itemCallback, binder, listItemSelector);
    }
}
