/*
 * Two-argument callback that re-renders the owner for its stored key with the given store, passing
 * flags derived from the captured ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2
{
    public final RenderTarget owner;
    public final Object key;
    public final int flags;

    public RecomposeCallback(RenderTarget owner, Object obj, int i)
    {
        this.owner = owner;
        this.key = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        ReactiveStore reactiveStore = (ReactiveStore) obj;
        ((Integer) obj2).getClass();
        // The low bit is always set on the flags passed on, whatever interleaveBits returns.
        int interleaveBits = FeedAdapterProvider.interleaveBits(flags) | 1;
        owner.renderWithArg(key, reactiveStore, interleaveBits);
        return Unit.INSTANCE;
    }
}
