/*
 * Installs a StateListAnimator on an AppBarLayout that animates its elevation property as the
 * bar's enabled and lift states change. The duration comes from an integer resource.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.Resources;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static void applyElevationAnimation(AppBarLayout appBarLayout, float f) {
        Resources resources = appBarLayout.getResources();
        int integer = resources.getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // States are matched in the order they are added. An enabled, liftable bar that is not
        // lifted therefore gets 0 before the plain enabled rule can give it f.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", f).setDuration(integer));
        // The empty state set matches every remaining case, so a disabled bar drops to 0 at once,
        // with no animation.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
