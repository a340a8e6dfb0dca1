/*
 * Passes a two-argument Kotlin function and an int unchanged to the rr0 constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CollectorWrapper extends rr0 {
    public CollectorWrapper(Function2 function2, int i) {
        super(function2, i);
    }
}
