/*
 * Creates threads from the default factory that run each task through RunnableWrapper and are
 * named with a shared counter.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {

    public final AtomicLong counter;

    public NamedThreadFactory3(AtomicLong atomicLong) {
        this.counter = atomicLong;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
        // getAndIncrement numbers threads 0, 1, 2 and so on, so factories sharing one AtomicLong
        // never hand out the same number twice.
        newThread.setName("awaitEvenIfOnMainThread task continuation executor" + this.counter.getAndIncrement());
        return newThread;
    }
}
