/*
 * Finishes a hide animation for HideViewOnScrollBehavior. It clears the behavior's l field and,
 * when its k field is 1, turns a still visible view invisible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideViewAnimatorListener2 extends AnimatorListenerAdapter {
   public final HideViewOnScrollBehavior behavior;
   public final View view;

   public HideViewAnimatorListener2(HideViewOnScrollBehavior behavior, View view) {
      super();
      this.behavior = behavior;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      this.behavior.l = null;
      if (this.behavior.k == 1) {
         View view = this.view;
         // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a view that is already gone or invisible
         // is left alone.
         if (view.getVisibility() == 0) {
            this.view.setVisibility(4);
         }
      }

   }
}
