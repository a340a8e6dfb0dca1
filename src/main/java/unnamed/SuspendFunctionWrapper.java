/*
 * Passes a two-argument function and its arity straight to LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendFunctionWrapper extends LambdaBase {
    public SuspendFunctionWrapper(Function2<?, ?, ?> function2, int arity) {
        super(function2, arity);
    }
}
