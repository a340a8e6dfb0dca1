/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: the input is boxed, passed to the function,
 * and its Number result is unboxed to a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter2 implements DoubleUnaryOperator {

    public DoubleFunctionAdapter2(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double x) {
        return ((Number)function.invoke(x)).doubleValue();
    }

    public final Function1 function;
}
