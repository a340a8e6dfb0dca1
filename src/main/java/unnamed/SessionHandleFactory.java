/*
 * Returns a new SessionHandle on each call; none is cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionHandleFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new SessionHandle();
    }
}
