/*
 * A Function2 that replays a stored composable call. It captures the body, four arguments and the
 * change flags, then calls renderWithFive with the composer passed at invocation time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final ComposableBody receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public final int flags;

    public ComposableInvoker(ComposableBody wrappedComposable, Object arg1, Object arg2, Object arg3, Object arg4, int changed) {
        this.receiver = wrappedComposable;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ReactiveStore composerRef = (ReactiveStore) p0;
        ((Integer) p1).getClass();

        // The stored flags are run through interleaveBits and the lowest bit is then forced on.
        // For example, if interleaveBits returns 4, the body receives 5.
        int changedFlags = FeedAdapterProvider.interleaveBits(flags) | 1;

        // The composer comes from the invocation, not from construction, so the same invoker can
        // run against whichever composer calls it.
        receiver.renderWithFive(arg1, this.arg2, arg3, arg4, composerRef, changedFlags);
        return Unit.INSTANCE;
    }
}
