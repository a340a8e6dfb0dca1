/*
 * Fans one lifecycle callback out to an array of hooks.
 */
package unnamed;

import java.util.HashMap;

public final class CompositeLifecycleObserver implements yb6 {
    public final LifecycleHook[] observers;

    public CompositeLifecycleObserver(LifecycleHook[] observers) {
        this.observers = observers;
    }

    @Override
    public final void u(HasLifecycle source, ListItemSelector.Event event) {
        HashMap map = new HashMap();
        LifecycleHook[] collection = this.observers;
        for (LifecycleHook hook : collection) {
            hook.dispatch();
        }
        for (LifecycleHook hook : collection) {
            hook.dispatch();
        }
    }
}
