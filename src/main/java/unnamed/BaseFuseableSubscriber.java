/*
 * Relays a reactive stream from an upstream source to a downstream subscriber, sending requests
 * and cancellation up and terminal signals down. b stores the upstream and then hands this object
 * to the downstream, so request and cancel work only after b has run. The done flag is shared by l
 * and onError, so at most one terminal signal reaches downstream.
 */
package unnamed;

public abstract class BaseFuseableSubscriber<T, R> implements y89<R>, ab4<Object> {

    public final BaseFuseableSubscriber downstream;
    public x7b upstream;
    public y89<T> queueSubscription;
    public boolean done;

    public abstract boolean filter(Object content);

    public BaseFuseableSubscriber(BaseFuseableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void b(x7b upstream) {
        x7b current = this.upstream;
        // If z7b.validate rejects the new upstream, nothing is stored and downstream is not told.
        if (!z7b.validate(current, upstream)) {
            return;
        }

        this.upstream = upstream;
        // Kept only when upstream also implements y89; clear and isEmpty read this field and need
        // it set.
        if (upstream instanceof y89) {
            this.queueSubscription = (y89) upstream;
        }

        this.downstream.b(this);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final void l() {
        if (this.done) return;
        this.done = true;
        this.downstream.l();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable e) {
        // A second terminal signal never reaches downstream; a late error goes to RxErrors.onError
        // instead.
        if (this.done) {
            RxErrors.onError(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }

    @Override
    public final void request(long l) {
        this.upstream.request(l);
    }
}
