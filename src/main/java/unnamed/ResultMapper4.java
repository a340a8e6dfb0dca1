/*
 * Shared arity-1 function that hands its input to ResultMapper.map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper4 extends Lambda implements Function1 {
    /**
     * Single reusable instance, because the mapping keeps no state.
     */
    public static final ResultMapper4 INSTANCE = new ResultMapper4(1);

    public ResultMapper4(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        return ResultMapper.map(input);
    }
}
