/*
 * A Guava AbstractFuture subclass whose setException override always throws NullPointerException
 * instead of completing the future.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class FailedFuture<V> extends AbstractFuture<V> {

    @Override
    public final boolean setException(Throwable throwable) {
        throw new NullPointerException();
    }
}
