/*
 * Mutable per-button state: the floating action button plus an animation flag and step counter,
 * starting idle at step 0.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationState {
    public boolean isAnimating = false;
    public int animationStep = 0;
    public final FloatingActionButton fab;

    public FabAnimationState(FloatingActionButton fab) {
        this.fab = fab;
    }
}
