/*
 * A shared ThreadFactory that wraps each runnable in a new, unstarted thread with one fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final NamedThreadFactory2 INSTANCE = new NamedThreadFactory2();

    @Override
    public final Thread newThread(Runnable runnable) {
        Object obj = AppComponent.LOCK;
        return new Thread(runnable, "ProcessStablePhenotypeFlag");
    }
}
