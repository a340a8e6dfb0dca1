/*
 * Predicate over RenderState entries that returns true unless the entry is an AbstractConnection
 * or a subclass; a null entry yields true. INSTANCE is the shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExcludeConnectionPredicate extends Lambda implements Function1 {
    public static final ExcludeConnectionPredicate INSTANCE = new ExcludeConnectionPredicate(1);

    public ExcludeConnectionPredicate(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RenderState.Entry it = (RenderState.Entry) obj;
        return Boolean.valueOf(!(it instanceof AbstractConnection));
    }
}
