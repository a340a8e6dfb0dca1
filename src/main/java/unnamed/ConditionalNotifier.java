/*
 * Listens for task events and casts each payload to a ProtoList. It tests the payload against
 * every predicate in the registry's copy-on-write list and calls the match callback if any
 * predicate matches.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConditionalNotifier implements TaskEventListener {
    public final PredicateRegistry registry;
    public final MatchCallback callback;

    public ConditionalNotifier(PredicateRegistry predicateRegistry, MatchCallback matchCallback) {
        predicateRegistry.getClass();
        this.registry = predicateRegistry;
        this.callback = matchCallback;
    }

    @Override // unnamed.TaskEventListener
    public final void onEvent(TaskEvent event) {
        // Every predicate is evaluated, but the callback fires at most once
        boolean notified = false;
        for (ItemPredicate itemPredicate : (CopyOnWriteArrayList<ItemPredicate>) this.registry.predicates) {
            // matches runs before the notified check, so predicates after the first match are
            // still evaluated.
            if (itemPredicate.matches((ProtoList) event.getPayload()) && !notified) {
                this.callback.onMatch();
                notified = true;
            }
        }
    }
}
