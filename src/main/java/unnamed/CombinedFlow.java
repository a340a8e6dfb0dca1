package unnamed;

import kotlin.Unit;

/**
 * Collects two flows together and emits values produced by the combiner from the latest value of
 * each. It delegates to combineInternal with both flows in a fixed order (first, then second). It
 * returns the suspension marker while suspended and Unit once collection finishes.
 */
public final class CombinedFlow implements Flow2 {

    public final Flow2 first;
    public final Flow2 second;
    public final TriFunction combiner;

    public CombinedFlow(Flow2 first, Flow2 second, TriFunction triFunction) {
        this.first = first;
        this.second = second;
        this.combiner = triFunction;
    }

    @Override
    public final Object collect(FlowSink collector, Resumable continuation) {
        Flow2[] flows = {this.first, this.second};
        Object result = CombineSupport.combineInternal(continuation, collector, new CombineLambda(this.combiner, null), NullArrayFactory.instance, flows);
        return result == SuspendMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
