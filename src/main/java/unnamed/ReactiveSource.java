/*
 * Base for a backpressure-aware stream source. Subclasses implement subscribeActual, and subscribe
 * wraps that call so non-fatal errors are reported and then rethrown as a NullPointerException.
 * observeOn and onBackpressure wrap this source in operator objects that use the shared buffer
 * size.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

public abstract class ReactiveSource<T> {

    public abstract void subscribeActual(CompletionSignal<? super T> s);

    public final ObserveOnFlowable observeOn(Scheduler scheduler) {
        // Both checks below run before any operator is built, so a null scheduler or a
        // non-positive size throws first.
        int bufferSize = BackpressureFlowable.BUFFER_SIZE;
        Objects2.requireNonNull(scheduler, "scheduler is null");
        Objects2.requirePositive(bufferSize, "bufferSize");
        return new ObserveOnFlowable(this, scheduler, bufferSize);
    }

    public final void subscribe(CompletionSignal<? super T> s) {
        try {
            subscribeActual(s);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            // Fatal errors are rethrown by throwIfFatal. Others go to the global error handler and
            // are then wrapped, because the Reactive Streams rules allow subscribe to throw only
            // NullPointerException.
            Exceptions.throwIfFatal(t);
            RxErrors.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    public final BackpressureFlowable<T> onBackpressure(BackpressureStrategy strategy) {
        // Every strategy starts from this pass-through wrapper; MISSING returns it as is, with no
        // overflow handling added.
        PassthroughFlowable upstream = new PassthroughFlowable(this);
        switch (strategy) {
            case DROP:
                return new DropFlowable(upstream);
            case LATEST:
                return new LatestFlowable(upstream);
            case MISSING:
                return upstream;
            case ERROR:
                return new ErrorFlowable(upstream);
            // Any other strategy, BUFFER included, gets a BufferFlowable sized with BUFFER_SIZE,
            // which is checked under the name capacity.
            default:
                int bufferSize = BackpressureFlowable.BUFFER_SIZE;
                Objects2.requirePositive(bufferSize, "capacity");
                return new BufferFlowable(upstream, bufferSize);
        }
    }
}
