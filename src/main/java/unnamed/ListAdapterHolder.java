package unnamed;

import kotlin.jvm.functions.Function2;

public final class ListAdapterHolder extends DelegatingListAdapter {
    public ListAdapterHolder(androidx.recyclerview.widget.l.e callback, Function2 function2, ListItemSelector listItemSelector) {
        super(callback, function2, listItemSelector);
    }

    // Always throws; this constructor is not meant to be used.
    public ListAdapterHolder() {
        if (true) {
            // throw null raises NullPointerException, so the super call is never reached.
            throw null;
        }
        super(null, null, null);
    }
}
