/*
 * Wraps an IoTimeout and forwards every timeout and deadline call to the current delegate. The
 * delegate is a public mutable field, so it can be swapped after construction.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class DelegatingTimeout extends IoTimeout {

    public IoTimeout delegate;

    public DelegatingTimeout(IoTimeout delegate) {
        // Throws NullPointerException at once if the delegate is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final IoTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public final IoTimeout timeout(long j) {
        return this.delegate.timeout(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final IoTimeout deadline(long j) {
        // Has no effect on j, which is passed to the delegate unchanged.
        TimeUnit.MILLISECONDS.getClass();
        return this.delegate.deadline(j);
    }
}
