/*
 * Bound function reference whose invoke calls renderBlock on the receiver TrackedComposableLambda,
 * unboxing the changed flags from a Number.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaRef extends BoundReferenceAdapter implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((TrackedComposableLambda) this.receiver).renderBlock((ReactiveStore) composer, ((Number) changed).intValue());
        // renderBlock's result is dropped; callers of this reference only ever get Unit.
        return Unit.INSTANCE;
    }

    public ComposableLambdaRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
