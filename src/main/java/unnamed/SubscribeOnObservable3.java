/*
 * Reactive subscribeOn operator: the upstream source is subscribed on a worker of the given
 * scheduler, while downstream receives the observer as its subscription immediately. The observer
 * remembers the worker thread, holds requests made before the upstream subscription arrives, and
 * routes later requests from other threads back to the worker. Completion, error and cancel each
 * dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Scheduler;

public final class SubscribeOnObservable3<T> extends UpstreamFlowable<T, T> {
    public final boolean eager;
    public final Scheduler scheduler;

    public SubscribeOnObservable3(FlowSource<T> flowSource, Scheduler scheduler2) {
        super(flowSource);
        this.scheduler = scheduler2;
        // eager is always true here, so requests made from other threads are rescheduled onto the
        // worker.
        this.eager = true;
    }

    @Override
    public final void subscribeActual(FlowSubscriber<? super T> subscriber) {
        Scheduler.Worker worker = this.scheduler.createWorker();
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(subscriber, worker, this.source, this.eager);
        // Downstream gets its Subscription before the upstream subscribe starts, so requests made
        // this early accumulate in requested.
        subscriber.onSubscribe(subscribeOnObserver);
        // run executes on the worker and performs the actual upstream subscribe.
        worker.schedule(subscribeOnObserver);
    }

    /**
     * The AtomicReference value is the worker thread, which run sets.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Thread> implements FlowSubscriber<T>, Subscription, Runnable {
        public final FlowSubscriber<? super T> downstream;
        public final boolean nonScheduled;
        /**
         * Set once by onSubscribe and null until then.
         */
        public final AtomicReference<Subscription> upstream = new AtomicReference<>();
        /**
         * Demand collected while upstream is still null.
         */
        public final AtomicLong requested;
        public FlowSource<T> source;
        public final Scheduler.Worker worker;

        public SubscribeOnObserver(FlowSubscriber<? super T> subscriber, Scheduler.Worker worker, FlowSource<T> flowSource, boolean z) {
            this.downstream = subscriber;
            this.worker = worker;
            this.source = flowSource;
            this.requested = new AtomicLong();
            this.nonScheduled = !z;
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
                // Forwards demand recorded before this subscription existed; getAndSet ensures it
                // is forwarded only once.
                long andSet = this.requested.getAndSet(0);
                if (andSet != 0) {
                    requestUpstream(andSet, subscription);
                }
            }
        }

        // Requests on the worker thread unless already running there or scheduling is disabled.
        public final void requestUpstream(long n, Subscription subscription) {
            if (!this.nonScheduled && Thread.currentThread() != get()) {
                UpstreamRequest upstreamRequest = new UpstreamRequest(n, subscription);
                this.worker.schedule(upstreamRequest);
                return;
            }
            subscription.request(n);
        }

        @Override
        public final void cancel() {
            SubscriptionHelper.cancel(this.upstream);
            // Disposing the worker also stops any request still waiting to run on it.
            this.worker.dispose();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
            this.worker.dispose();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
            this.worker.dispose();
        }

        @Override
        public final void request(long j) {
            // Non-positive amounts are rejected by validate and never reach upstream.
            if (SubscriptionHelper.validate(j)) {
                AtomicReference<Subscription> atomicReference = this.upstream;
                Subscription subscription = atomicReference.get();
                if (subscription != null) {
                    requestUpstream(j, subscription);
                    return;
                }
                BackpressureCounters.addCapped(this.requested, j);
                // upstream is read again because onSubscribe may have run between the first check
                // and the add. Whichever side wins getAndSet forwards the demand, so it is neither
                // lost nor sent twice.
                Subscription subscription2 = atomicReference.get();
                if (subscription2 != null) {
                    long andSet = this.requested.getAndSet(0);
                    if (andSet != 0) {
                        requestUpstream(andSet, subscription2);
                    }
                }
            }
        }

        @Override
        public final void run() {
            // The worker thread is recorded before subscribing, so requests issued during
            // subscribe go straight upstream.
            lazySet(Thread.currentThread());
            FlowSource<T> flowSource = this.source;
            // source is cleared so that it is subscribed only once and can be released.
            this.source = null;
            flowSource.subscribe(this);
        }

        /**
         * Runs a single request call on the worker thread.
         */
        public static final class UpstreamRequest implements Runnable {
            public final Subscription upstream;
            public final long n;

            public UpstreamRequest(long j, Subscription subscription) {
                this.upstream = subscription;
                this.n = j;
            }

            @Override // java.lang.Runnable
            public final void run() {
                this.upstream.request(this.n);
            }
        }
    }
}
