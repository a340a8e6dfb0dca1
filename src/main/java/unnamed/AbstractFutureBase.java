/*
 * Base for task futures. Its nested trusted variant reports cancellation by checking whether the
 * stored value is a cancellation marker.
 */
package unnamed;

public abstract class AbstractFutureBase<T> extends AbstractTaskFuture<T> {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public abstract static class TrustedFuture<T> extends AbstractFutureBase<T> implements BaseFuture.Trusted<T> {
        @Override
        public final boolean isCancelled() {
            return this.value instanceof BaseFuture.Cancellation;
        }
    }
}
