/*
 * Adds one LifecycleListener to, or removes it from, a LifecycleOwnerHolder's observer list as
 * lifecycle events cross a target state. The holder's callback runs after each list change, so it
 * sees the updated list. The event upTo(state) adds the listener, downFrom(state) removes it, and
 * ON_DESTROY unregisters it through the holder.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleEventListener implements LifecycleEventObserver {

    public final LifecycleOwnerHolder registry;

    public final ListItemSelector.State state;

    public final LifecycleListener observer;

    public LifecycleEventListener(LifecycleOwnerHolder registry,
                           ListItemSelector.State state,
                           LifecycleListener observer) {
        this.registry = registry;
        this.state = state;
        this.observer = observer;
    }

    @Override
    public void onStateChanged(HasLifecycle owner, ListItemSelector.Event event) {
        LifecycleOwnerHolder registry = this.registry;
        registry.getClass();
        Runnable callBack = registry.callback;
        CopyOnWriteArrayList<LifecycleListener> observers = registry.observers;
        ListItemSelector.State state = this.state;

        if (event == ListItemSelector.Event.upTo(state)) {
            observers.add(observer);
            callBack.run();
        } else if (event == ListItemSelector.Event.ON_DESTROY) {
            registry.unregister(observer);
        } else if (event == ListItemSelector.Event.downFrom(state)) {
            observers.remove(observer);
            callBack.run();
        }
    }
}
