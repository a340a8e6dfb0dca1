/*
 * Removes one listener from its owner's node set while holding the node's lock. It calls onStop
 * only when this removal empties the set, so a repeated call finds nothing to remove and does not
 * stop again.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveListenerAction implements Function0 {
    public final BooleanRuleBase owner;
    public final ListenerKey listener;

    public RemoveListenerAction(BooleanRuleBase booleanRuleBase, ListenerKey listenerKey) {
        this.owner = booleanRuleBase;
        this.listener = listenerKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkedNode2 linkedNode2 = this.owner.node;
        synchronized (linkedNode2.lock) {
            if (((LinkedHashSet) linkedNode2.next).remove(this.listener) && ((LinkedHashSet) linkedNode2.next).isEmpty()) {
                linkedNode2.onStop();
            }
        }
        return Unit.INSTANCE;
    }
}
