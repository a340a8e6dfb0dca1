/*
 * Transition listener that, when a transition starts, replaces targets on the transition support
 * for up to two keys, each with its own item list, skipping any null key.
 */
package unnamed;

import java.util.ArrayList;

public final class PairedListDiff extends TransitionListenerBase {
    public final TransitionSupport target;
    public final Object leftKey;
    public final ArrayList leftItems;
    public final Object rightKey;
    public final ArrayList rightItems;

    public PairedListDiff(TransitionSupport support, Object leftKey, ArrayList leftItems, Object rightKey, ArrayList rightItems) {
        this.target = support;
        this.leftKey = leftKey;
        this.leftItems = leftItems;
        this.rightKey = rightKey;
        this.rightItems = rightItems;
    }

    @Override
    public final void onTransitionStart(TransitionEffect transition) {
        TransitionSupport support = this.target;
        Object left = this.leftKey;
        if (left != null) {
            support.replaceTargets(left, this.leftItems, null);
        }
        Object right = this.rightKey;
        if (right != null) {
            support.replaceTargets(right, this.rightItems, null);
        }
    }

    @Override
    public final void onTransitionEnd(TransitionEffect transition) {
        // Removing itself at the end keeps the listener from acting on later runs of the same
        // transition.
        transition.removeListener(this);
    }
}
