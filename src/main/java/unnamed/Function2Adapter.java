/*
 * Passes a two-argument Kotlin function and a bit count unchanged to LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Adapter extends LambdaBase {
    public Function2Adapter(Function2 function, int bitCount) {
        super(function, bitCount);
    }
}
