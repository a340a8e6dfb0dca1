/*
 * Supplies the shared immutable empty set on every get call.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements Provider {
    @Override
    public final Object get() {
        return Collections.EMPTY_SET;
    }
}
