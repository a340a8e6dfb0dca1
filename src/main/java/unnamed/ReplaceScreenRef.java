/*
 * Adapts Router.replaceScreen to a one-argument Kotlin function: invoke casts its argument to
 * Screen, rejects null, replaces the current screen on the receiver router and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReplaceScreenRef extends FunctionReferenceImpl implements Function1 {
    public ReplaceScreenRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Screen screen = (Screen) obj;
        Intrinsics.checkNotNullParameter(screen, "p0");
        ((Router) this.receiver).replaceScreen(screen);
        return Unit.INSTANCE;
    }
}
