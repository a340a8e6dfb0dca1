/*
 * Updates a drawable's tint on each frame of a value animation. It computes one color from the
 * animated fraction, appBarLayout.w and defaultColor's default color, and applies it as the
 * drawable's tint list. It also applies the color to appBarLayout.x when appBarLayout.y equals
 * tintColor. It then calls the listeners held in appBarLayout.r and appBarLayout.s.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class ToolbarColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList defaultColor;
    public final TintableDrawable drawable;
    public final Integer tintColor;


    public ToolbarColorUpdateListener(AppBarLayout appBarLayout, ColorStateList colorStateList, TintableDrawable tintableDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.defaultColor = colorStateList;
        this.drawable = tintableDrawable;
        this.tintColor = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        AbstractCollection listenerCollection = appBarLayout.s;
        ArrayList arrayList = appBarLayout.r;
        // The animator must produce Float values, otherwise the cast throws ClassCastException.
        int blend = ColorBlender.blend(((Float) valueAnimator.getAnimatedValue()).floatValue(), appBarLayout.w, this.defaultColor.getDefaultColor());
        // A single color is used for every state of the tint list.
        ColorStateList valueOf = ColorStateList.valueOf(blend);
        TintableDrawable tintableDrawable = this.drawable;
        tintableDrawable.updateTintList(valueOf);
        // Because equals(null) is false, a null tintColor never matches, so appBarLayout.x is left
        // untouched.
        if (appBarLayout.x != null && appBarLayout.y != null && appBarLayout.y.equals(this.tintColor)) {
            appBarLayout.x.setTint(blend);
        }
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                AppBarLayout.e listener = (AppBarLayout.e) arrayList.get(i);
                i++;
                // The drawable's tint is checked for each listener; if it is null, none of the r
                // listeners are called.
                if (tintableDrawable.state.tint != null) {
                    listener.a();
                }
            }
        }
        // The s listeners run after the r listeners and without any tint condition.
        if (!listenerCollection.isEmpty()) {
            for (AppBarLayout.f listener : (AbstractCollection<AppBarLayout.f>) listenerCollection) {
                listener.a();
            }
        }
    }
}
