/*
 * Casts its argument to ResultContainer.Result. Any other type throws ClassCastException, and null
 * passes through.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultCaster implements Function1 {
    @Override
    public final Object invoke(Object configuration) {
        return (ResultContainer.Result) configuration;
    }
}
