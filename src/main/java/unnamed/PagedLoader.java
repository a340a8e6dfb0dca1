/*
 * Job exposing its current value and state; loadNext suspends to load more.
 */
package unnamed;

public interface PagedLoader<T> extends Job {
    T current();

    FlowStateSpec currentState();

    Object loadNext(Continuation<? super T> continuation);
}
