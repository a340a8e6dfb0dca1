/*
 * Maps a nested span builder to its parent when that parent is also nested, else to null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CauseExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NestedTextSpanBuilder builder = (NestedTextSpanBuilder) obj;
        // getClass throws NullPointerException for a null argument.
        builder.getClass();
        TextSpanBuilder parent = builder.parent;
        return parent instanceof NestedTextSpanBuilder ? (NestedTextSpanBuilder) parent : null;
    }
}
