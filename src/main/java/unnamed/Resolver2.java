/*
 * Resolves a FetchContinuation to a result; Factory makes resolvers from a key and options.
 */
package unnamed;

public interface Resolver2 {
    Object resolve(FetchContinuation continuation);

    interface Factory<T> {
        Resolver2 create(Object key, ExecutionContext executionContext, ScopeOptions scopeOptions);
    }
}
