/*
 * Pairs a two-argument Kotlin function with an arity, both kept by the base class.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ArityLambdaWrapper extends LambdaBase {

    public ArityLambdaWrapper(Function2 function, int arity) {
        super(function, arity);
    }
}
