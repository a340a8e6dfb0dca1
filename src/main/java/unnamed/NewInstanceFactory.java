/*
 * Supplier that returns a new ResultContext on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory implements Function0 {

    @Override 
    public final Object invoke() {
        return new ResultContext();
    }
}
