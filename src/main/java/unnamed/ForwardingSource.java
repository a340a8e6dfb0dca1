/*
 * Source wrapper that forwards reading, timeouts and closing to another source, for subclasses to
 * override read; the constructor and read reject null with NullPointerException before delegating.
 */
package unnamed;

import okio.Timeout;

public abstract class ForwardingSource implements ByteSource2 {
    public final ByteSource2 delegate;

    public ForwardingSource(ByteSource2 delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer2 buffer, long byteCount) {
        buffer.getClass();
        return this.delegate.read(buffer, byteCount);
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        // Any throwable from the delegate's close, checked or not, leaves this method unchanged
        // and undeclared.
        try {
            this.delegate.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        // Produces the subclass's simple name around the delegate's string, e.g.
        // Name(delegateText).
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("(");
        builder.append(this.delegate);
        builder.append(")");
        return builder.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
