/*
 * Shared one-argument function that takes a NodeState and calls complete only when isActive
 * reports true. It returns Unit either way, so inactive states are left untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompleteIfActive extends Lambda implements Function1 {
    public static final CompleteIfActive INSTANCE = new CompleteIfActive(1);

    public CompleteIfActive(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        NodeState hamt = (NodeState) o;
        if (hamt.isActive()) {
            hamt.complete();
        }
        return Unit.INSTANCE;
    }
}
