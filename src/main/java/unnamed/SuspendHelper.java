/*
 * Null-checks the function and passes it to HeadersAccessor.checkArity with 2, then calls it with
 * the context and 1.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendHelper {
    public static final void runWith(RenderContext context, Function2 function2) {
        function2.getClass();
        HeadersAccessor.checkArity(2, function2);
        function2.invoke(context, 1);
    }
}
