/*
 * Lets a Kotlin one-argument function serve as a DoubleUnaryOperator: each double is boxed and
 * passed to the function, and its Number result is unboxed back to double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter
implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(d)).doubleValue();
    }
}
