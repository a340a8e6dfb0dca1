/*
 * Sits between an upstream Subscription and a downstream Subscriber, passing requests and
 * cancellation upward and terminal signals downward, while exposing the upstream's queue when it
 * offers one. onSubscribe must run first, because it sets upstream and qs, which cancel, request,
 * clear and isEmpty all use.
 */
package unnamed;

import com.google.common.eventbus.Subscriber;

public abstract class BasicFuseableSubscriber<T, R> implements Subscriber<T>, QueueSubscription<R> {
    public final Subscriber downstream;
    public boolean done;
    public QueueSubscription<T> qs;
    public Subscription upstream;

    public BasicFuseableSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // qs stays null when the upstream is not a QueueSubscription, so clear and isEmpty are
            // only usable with a queue-capable upstream.
            if (subscription instanceof QueueSubscription) {
                this.qs = (QueueSubscription) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.qs.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.qs.isEmpty();
    }

    @Override
    public final void onComplete() {
        // The done flag makes termination one-shot: a repeated onComplete is dropped, and an error
        // that arrives after termination goes to RxErrors instead of downstream.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th2) {
        if (this.done) {
            RxErrors.onError(th2);
        } else {
            this.done = true;
            this.downstream.onError(th2);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
