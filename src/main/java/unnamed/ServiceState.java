/*
 * Coroutine context element carrying a state object that can be read and replaced.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ServiceState<S> extends CoroutineContext.Element {

    void setState(Object state);

    /**
     * Returns the current state.
     */
    Object getState();
}
