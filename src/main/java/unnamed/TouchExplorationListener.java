/*
 * Reacts to accessibility touch-exploration changes for a hide-on-scroll bottom view. When
 * exploration turns on and the behavior's j field equals 1, it calls the behavior's B with the
 * view. Turning exploration off does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final HideBottomViewOnScrollBehavior behavior;
  public final View view;

  public TouchExplorationListener(HideBottomViewOnScrollBehavior behavior, View view) {
    this.behavior = behavior;
    this.view = view;
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    if (enabled
        && behavior.j == 1) {
      behavior.B(view);
    }
  }
}
