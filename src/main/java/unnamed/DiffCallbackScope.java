/*
 * Adapter that passes its diffCallback, function and item selector unchanged to
 * DelegatingListAdapter and adds no behaviour of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DiffCallbackScope extends DelegatingListAdapter {
    public DiffCallbackScope() {
        super(failConstruction(), null, null);
    }

    /**
     * All three arguments reach the superclass exactly as given.
     */
    public DiffCallbackScope(androidx.recyclerview.widget.l.e diffCallback, Function2 function2, ListItemSelector listItemSelector) {
        super(diffCallback, function2, listItemSelector);
    }

    // The no-argument constructor always fails with a NullPointerException.
    private static androidx.recyclerview.widget.l.e failConstruction() {
        throw null;
    }
}
