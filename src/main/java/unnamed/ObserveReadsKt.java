/*
 * Runs a block under the owner's snapshot observer, so the state reads it makes are tracked
 * against the node's ActiveStateCheck.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObserveReadsKt {
    public static final <T extends RenderState.StateOwner & ReadyListener> void observeReads(T node, Function0<Unit> block) {
        ActiveStateCheck activeStateCheck = node.activeStateCheck;
        // Created on first use and stored on the node, so later calls reuse one scope.
        if (activeStateCheck == null) {
            activeStateCheck = new ActiveStateCheck((ReadyListener) node);
            node.activeStateCheck = activeStateCheck;
        }
        OwnerResolver.resolve(node).getSnapshotObserver().observer.observeReads(activeStateCheck, ActiveStateCheck.STOP_ACTION, block);
    }
}
