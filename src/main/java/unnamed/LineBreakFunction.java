/*
 * A two-argument Kotlin function holding a LineItem array; invoke casts its first argument to
 * Density.Scope and its second to a Number, then passes both, with false and the array, to
 * LineBreaks.layout.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LineBreakFunction extends Lambda implements Function2 {
    public final LineItem[] items;

    public LineBreakFunction(LineItem[] lineItems) {
        super(2);
        this.items = lineItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LineBreaks.layout(
            (Density.Scope) obj,
            false,
            this.items,
            ((Number) obj2).floatValue()
        );
    }
}
