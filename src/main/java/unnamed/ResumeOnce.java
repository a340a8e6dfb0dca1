/*
 * Coroutine helper that lets one result through. _decision starts at 0 and is changed atomically.
 * If the result arrives first, _decision moves to 2 and nothing is dispatched. If it is already 1,
 * the result is dispatched to the continuation at once. Any other value reports "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class ResumeOnce<T> extends o4a<T> {
    /**
     * Field updater over _decision$volatile, so each compare-and-set works on the plain int field
     * directly.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void k(Object object) {
        l(object);
    }

    @Override
    public final void l(Object object) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = ResumeOnce.decisionUpdater;
            int decision = updater.get(this);
            if (decision != 0) {
                // Decision 1: the caller has already suspended, so resume it now.
                if (decision == 1) {
                    rz2.a(iv5.b(f), jy1.a(object));
                    return;
                }
                s01.a("Already resumed");
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    // Always throws; this constructor is not meant to be used.
    public ResumeOnce() {
        super(null, null);
        throw null;
    }

    public ResumeOnce(qa2 continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
