/*
 * Holds the arguments for a fines search screen. Each call to e builds a new FinesSearchFragment
 * from them through Companion.newInstance, and the argument passed to e is ignored.
 */
package unnamed;

public final class FinesSearchInvoker implements yf2 {
    public final SearchScope scope;
    public final Long limit;
    public final boolean includeArchived;
    public final boolean onlyActive;
    public final String query;

    public FinesSearchInvoker(SearchScope scope, String query, boolean includeArchived, boolean onlyActive, Long limit) {
        this.scope = scope;
        this.query = query;
        this.includeArchived = includeArchived;
        this.onlyActive = onlyActive;
        this.limit = limit;
    }

    @Override
    public final Object e(Object obj) {
        return FinesSearchFragment.Companion.newInstance(this.scope, this.query, this.includeArchived, this.onlyActive, this.limit);
    }
}
