/*
 * Contract for a step that handles a fetch chain with a continuation; NO_OP is one shared
 * NoOpInterceptor.
 */
package unnamed;

public interface FetchInterceptor {
    public static final NoOpInterceptor NO_OP = new NoOpInterceptor();

    Object intercept(FetchChain fetchChain, FetchContinuation fetchContinuation);
}
