/*
 * Backend whose build wraps the inherited storage, cast to List, in a new ListFacet; a storage
 * value that is not a List throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListValueProvider extends AbstractBackend {

    @Override 
    public final ListFacet build() {
        return new ListFacet((List) storage);
    }

    // Stub constructor: always throws.
    public ListValueProvider() {
        super(0);
        throw null;
    }

    public ListValueProvider(int i, Object obj) {
        super(i, obj);
    }
}
