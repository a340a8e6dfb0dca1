/*
 * Typed FunctionValue built from a Kotlin no-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFunctionValue<T> extends FunctionValue<T> {
    public LazyFunctionValue(Function0 function) {
        super(function);
    }
}
