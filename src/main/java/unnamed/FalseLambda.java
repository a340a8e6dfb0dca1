/*
 * Zero-argument function that always returns Boolean.FALSE; INSTANCE is the shared instance, built
 * with arity 0.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseLambda extends Lambda implements Function0 {
    public static final FalseLambda INSTANCE = new FalseLambda(0);

    public FalseLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
