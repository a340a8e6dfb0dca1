/*
 * Base for aggregating futures that track a set of seen exceptions and a count of remaining
 * inputs, both updated through one AtomicHelper chosen when the class loads. The loader first
 * tries lock-free field updaters bound to the fields h and i by name. If building them throws, it
 * falls back to a helper that locks on the future itself, and logs the failure. addSeenException
 * installs the set only if none is present yet, and decrementRemaining returns the count after
 * subtracting one.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

@SuppressWarnings({
        "NonVolatileAtomicIntUpdater",
        "JdkObsolete",
})
public abstract class FutureBase<OutputT> extends BaseFuture.TrustedFuture<OutputT> {
    public static final LazyLogger LOGGER = new LazyLogger(FutureBase.class);

    public static final AtomicHelper atomicHelper;

    /**
     * Exceptions seen so far. The field updater looks this field up by its name "h".
     */
    public volatile Set<Throwable> h;

    /**
     * Remaining count. The field updater looks this field up by its name "i".
     */
    public volatile int i;

    public abstract static class AtomicHelper {

        /**
         * Atomic compare-and-set of the seen-throwables set from null to the given update value.
         */
        public abstract void addSeenException(AggregatingFuture future, Set<Throwable> end);

        /**
         * Returns the value obtained by decrementing the remaining-ctr field by one.
         */
        public abstract int decrementRemaining(AggregatingFuture future);
    }

    // This fallback uses the future's own monitor, so it also contends with any other code that
    // synchronizes on that future.
    public static final class SynchronizedAtomicHelper extends AtomicHelper {

        @Override
        public final void addSeenException(
                AggregatingFuture future, Set<Throwable> update) {
            synchronized (future) {
                if (future.h == null) {
                    future.h = update;
                }
            }
        }

        @Override
        public final int decrementRemaining(AggregatingFuture future) {
            synchronized (future) {
                // Pre-decrement returns the new value, so a count of 3 yields 2.
                return --future.i;
            }
        }
    }

    /**
     * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
     */
    public static final class ReflectionAtomicHelper extends AtomicHelper {

        public final AtomicReferenceFieldUpdater<? super FutureBase<?>, ? super Set<Throwable>> seenExceptionsUpdater;

        public final AtomicIntegerFieldUpdater<? super FutureBase<?>> remainingUpdater;

        public ReflectionAtomicHelper(
                AtomicReferenceFieldUpdater<? super FutureBase<?>, ? super Set<Throwable>> seenExceptionsUpdater,
                AtomicIntegerFieldUpdater<? super FutureBase<?>> remainingUpdater) {
            this.seenExceptionsUpdater = seenExceptionsUpdater;
            this.remainingUpdater = remainingUpdater;
        }

        /**
         * The loop stops when this call's swap succeeds or when another thread has already
         * installed a set, in which case update is dropped; the first set to land wins.
         */
        @Override
        public final void addSeenException(AggregatingFuture future, Set<Throwable> update) {
            // Retry only while the set is still unset
            do {
            } while (!seenExceptionsUpdater.compareAndSet(future, /* expect */ null, /* update */ update)
                    && seenExceptionsUpdater.get(future) == null);
        }

        @Override
        public final int decrementRemaining(AggregatingFuture future) {
            // Returns the value after the decrement, the same contract as the locked fallback.
            return remainingUpdater.decrementAndGet(future);
        }
    }

    static {
        AtomicHelper helper;
        Throwable thrownReflectionFailure = null;
            // Building an updater fails if the named field is missing, has the wrong type, is not
            // volatile or cannot be accessed, which sends control to the fallback.
            try {
                helper = new ReflectionAtomicHelper(
                        AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Set.class, "h"),
                        AtomicIntegerFieldUpdater.newUpdater(FutureBase.class, "i"));
            } catch (Throwable reflectionFailure) {
                thrownReflectionFailure = reflectionFailure;
                helper = new SynchronizedAtomicHelper();
            }
        atomicHelper = helper;

        // Logging happens after the helper is stored, so class initialization still completes with
        // the fallback in place.
        if (thrownReflectionFailure != null) {
            LOGGER.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownReflectionFailure);
        }
    }
}
