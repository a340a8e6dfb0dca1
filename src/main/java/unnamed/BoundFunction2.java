/*
 * Wraps a Kotlin two-argument function and its arity for LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BoundFunction2 extends LambdaBase {
    public BoundFunction2(final Function2 prototype, final int arity) {
        super(prototype, arity);
    }
}
