/*
 * Holds one upstream link, a Subscription or a Disposable, in an atomic reference. The
 * Subscription overload installs it only into an empty slot and otherwise cancels the newcomer;
 * the Disposable overload goes through OnceHelper.setOnce. After a successful install, both call
 * requestMax, which asks for Long.MAX_VALUE only when the stored link is a Subscription. kind
 * picks how dispose and isDisposed act: 0 to 2 use the Disposable helpers, any other value the
 * Subscription helpers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

@SuppressWarnings("rawtypes")
public abstract class SubscriptionSlot
        implements EmitterCallbacks, Disposable, CompletionSignal, SingleCallback, QueueSubscription {

    public final int kind;
    public final AtomicReference upstream;

    public SubscriptionSlot(int kind) {
        this.kind = kind;
        this.upstream = new AtomicReference<>();
    }

    @Override
    public void onSubscribe(Subscription next) {
        Class<?> nextClass = getClass();
        Objects2.requireNonNull(next, "next is null");
        AtomicReference holder = upstream;
        // The loop retries only when the slot is seen empty after a failed swap; once it holds a
        // value, the newcomer is cancelled.
        for (;;) {
            if (holder.compareAndSet(null, next)) {
                requestMax();
                return;
            }
            if (holder.get() != null) {
                next.cancel();
                // Losing to a cancelled slot is silent; any other prior value is reported as a
                // second subscription.
                if (holder.get() != SubscriptionHelper.CANCELLED) {
                    OnceHelper.reportDoubleSubscription(nextClass);
                }
                return;
            }
        }
    }

    public void requestMax() {
        Object current = upstream.get();
        if (current instanceof Subscription) {
            ((Subscription) current).request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        switch(kind) {
        case 0: DisposableHelper.dispose(upstream); break;
        case 1: DisposableHelper.dispose(upstream); break;
        case 2: DisposableHelper.dispose(upstream); break;
        default: SubscriptionHelper.cancel(upstream);
        }
    }

    @Override
    public final boolean isDisposed() {
        switch(kind) {
        case 0: return upstream.get() == DisposableHelper.DISPOSED;
        case 1: return upstream.get() == DisposableHelper.DISPOSED;
        case 2: return upstream.get() == DisposableHelper.DISPOSED;
        default: return upstream.get() == SubscriptionHelper.CANCELLED;
        }
    }

    @Override
    public void onSubscribe(Disposable next) {
        switch(kind) {
        case 0:
            if (OnceHelper.setOnce(upstream, next, getClass())) {
                requestMax();
            }
            break;
        case 1:
            if (OnceHelper.setOnce(upstream, next, getClass())) {
                requestMax();
            }
            break;
        default:
            if (OnceHelper.setOnce(upstream, next, getClass())) {
                requestMax();
            }
            break;
        }
    }

}
