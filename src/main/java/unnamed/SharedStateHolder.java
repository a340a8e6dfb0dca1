/*
 * StateBase over a given backend, with one static SharedState shared by every instance.
 */
package unnamed;

public final class SharedStateHolder extends StateBase {
    public static final SharedState SHARED_STATE = new SharedState();

    public SharedStateHolder(AbstractBackend abstractBackend) {
        super(abstractBackend);
    }
}
