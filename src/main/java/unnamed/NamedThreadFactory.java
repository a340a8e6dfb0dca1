/*
 * ThreadFactory that wraps each task in hh2 together with this factory, creates the thread through
 * the platform default factory, and names it from the prefix and a running counter. The priority
 * and policy fields are kept on the factory, where hh2 can reach them.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        hh2 wrapped = new hh2(this, runnable);
        Thread thread = defaultFactory.newThread(wrapped);
        Locale locale = Locale.ROOT;
        // getAndIncrement makes numbering start at 0 and stay unique across concurrent calls, so
        // prefix "io" gives "io Thread #0", then "io Thread #1".
        long index = threadCount.getAndIncrement();
        thread.setName(namePrefix + " Thread #" + index);
        return thread;
    }
}
