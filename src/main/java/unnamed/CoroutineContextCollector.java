/*
 * Fold step over coroutine context elements. Each ServiceState element has its current state and
 * itself written into the slot arrays at the running index, which then advances; any other element
 * passes through unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextCollector implements Function2 {


    @Override
    public final Object invoke(Object accumulator, Object item) {
        ContinuationSlots slots = (ContinuationSlots) accumulator;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        if (element instanceof ServiceState) {
            ServiceState state = (ServiceState) element;
            CoroutineContext context = slots.context;
            slots.values[slots.index] = state.getState();
            slots.jobs[slots.index] = state;
            ++slots.index;
        }

        return slots;
    }
}
