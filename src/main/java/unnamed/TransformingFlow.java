package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes each upstream value through a DropWhileCollector built from the transform before it
 * reaches the collector. Each collect call creates a new CalendarResultHolder, so state is never
 * shared between separate collections. It returns the suspension marker while suspended and Unit
 * once done.
 */
public final class TransformingFlow implements Flow2 {

    public final Flow2 upstream;
    public final Function2 transform;

    public TransformingFlow(Flow2 upstream, Function2 transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowSink collector, Resumable continuation) {
        CalendarResultHolder calendarResultHolder = new CalendarResultHolder();
        DropWhileCollector dropWhileCollector = new DropWhileCollector(calendarResultHolder, collector, this.transform);
        Object result = this.upstream.collect(dropWhileCollector, continuation);
        return result == SuspendMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
