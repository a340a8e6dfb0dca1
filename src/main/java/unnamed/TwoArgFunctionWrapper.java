/*
 * Passes a two-argument function and its flags straight to LambdaBase and adds no behaviour of its
 * own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TwoArgFunctionWrapper extends LambdaBase {
    public TwoArgFunctionWrapper(Function2 function, int flags) {
        super(function, flags);
        return;
    }
}
