package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Fixed-size slots of values and their entries bound to one coroutine context.
 */
public final class ContinuationSlots {
    public int index;
    public final Object[] values;
    public final ServiceState<Object>[] jobs;
    public final CoroutineContext context;

    /**
     * Both arrays get exactly slots entries and never grow. A negative count throws.
     */
    public ContinuationSlots(int slots, CoroutineContext context) {
        this.context = context;
        values = new Object[slots];
        jobs = new ServiceState[slots];
    }
}
