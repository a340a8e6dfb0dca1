package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.common.api.Releasable;
import kotlinx.coroutines.Empty;

/**
 * Thread-safe registry of pending listeners. The low 27 bits of the counter hold the number of
 * registered participants, the next 4 bits hold an epoch that advances on every reset.
 */
public final class CompletionGate<A extends CompletionGate.Listener> {

    public final Object lock = new Object();
    public final AtomicCounter refCount = new AtomicCounter(0);
    public Throwable error;
    public MultiValueBucket<A> pending = new MultiValueBucket<>(null);
    public MultiValueBucket<A> spare = new MultiValueBucket<>(null);

    public abstract static class Listener {

        public abstract void onSuccess();

        public abstract void onError(Throwable ex);
    }

    /**
     * Adds a new participant.
     *
     * If the participant is the first one since the last reset, {@code callback} is invoked
     * outside the internal lock in the calling thread. If it throws, the error is stored, passed
     * to every pending listener and the gate is reset. Once an error is stored, new participants
     * receive it at once.
     *
     * @param listener listener notified about the outcome for this participant.
     * @param callback optional callback invoked when this participant is the first pending one.
     */
    public final Releasable acquire(A listener, Function0<Unit> callback) {
        boolean wasEmpty = false;
        IntRef epoch = new IntRef();
        epoch.element = -1;
        synchronized (lock) {
            if (error != null) {
                listener.onError(error);
                return Releasable.Empty.INSTANCE;
            }
            int newCount;
            AtomicInteger counter = this.refCount;
            int oldValue;
            do {
                oldValue = counter.get();
                newCount = oldValue + 1;
            } while (!counter.compareAndSet(oldValue, newCount));
            wasEmpty = (newCount & 0x07ffffff) == 1;
            epoch.element = (newCount >>> 27) & 0xF;
            pending.add(listener);
        }
        if (wasEmpty && callback != null) {
            try {
                callback.invoke();
            } catch (Throwable th) {
                synchronized (lock) {
                    if (error == null) {
                        error = th;
                        Object[] values = pending.content;
                        final int _start = 0;
                        final int _end = pending.size;
                        int i = _start;
                        while (i < _end) {
                            int _pos = i;
                            i++;
                            Listener pendingListener = (Listener) values[_pos];
                            pendingListener.onError(th);
                        }
                        pending.clear();
                        AtomicInteger counter = this.refCount;
                        int oldValue;
                        do {
                            oldValue = counter.get();
                        } while (
                                !counter.compareAndSet(oldValue, ((((oldValue >>> 27) & 0xF) + 1) & 0xF) << 27)
                );
                        Unit result = Unit.INSTANCE;
                    }
                }
            }
        }
        return new CallbackReleasable(new CounterDecrement(listener, this, epoch));
    }

    /**
     * Resets the gate: swaps the pending and spare buckets, advances the epoch, clears the count
     * and passes every previously pending listener to the callback.
     */
    public final void drainPending(Function1<? super A, Unit> callback) {
        synchronized (lock) {
            MultiValueBucket<A> currentPending = pending;
            pending = spare;
            spare = currentPending;
            AtomicInteger counter = this.refCount;
            int oldValue;
            do {
                oldValue = counter.get();
            } while (!counter.compareAndSet(oldValue, ((( (oldValue >>> 27) & 0xF) + 1) & 0xF) << 27));
            final MultiValueBucket<A> spareBucket = currentPending;
            final int _start = 0;
            final int _end = spareBucket.size;
            int i = _start;
            while (i < _end) {
                int _pos = i;
                i++;
                callback.invoke(spareBucket.get(_pos));
            }
            currentPending.clear();
            Unit result = Unit.INSTANCE;
        }
    }
}
