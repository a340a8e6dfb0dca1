/*
 * Adapts Router.navigateTo to a one-argument Kotlin function: invoke casts its argument to Screen,
 * rejects null, pushes it on the receiver router and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NavigateToRef extends FunctionReferenceImpl implements Function1 {
    public NavigateToRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Screen screen = (Screen) obj;
        Intrinsics.checkNotNullParameter(screen, "p0");
        ((Router) this.receiver).navigateTo(screen);
        return Unit.INSTANCE;
    }
}
