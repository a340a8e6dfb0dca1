package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public final class ScaleItemAnimator extends BaseItemAnimator {
    public ScaleItemAnimator(DecelerateInterpolator interpolator) {
        setInterpolator(interpolator);
        // Durations are in milliseconds: 330 for moves and changes, 160 for adds and removes.
        setMoveDuration(330L);
        setChangeDuration(330L);
        setAddDuration(160L);
        setRemoveDuration(160L);
    }

    @Override
    protected final void animateAddImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        ViewPropertyAnimator o = holder.itemView.animate();
        o.translationY(0.0f);
        o.scaleX(1.0f);
        o.scaleY(1.0f);
        o.alpha(1.0f);
        o.setDuration(getAddDuration());
        o.setInterpolator(getInterpolator());
        o.setListener(new DefaultAddAnimatorListener(holder));
        // Staggered start: each adapter position adds a quarter of addDuration, so 3 gives
        // 3*160/4 = 120 ms. abs keeps the delay from going negative.
        o.setStartDelay(getAddDelay(holder));
        o.start();
    }

    @Override
    protected final void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        ViewPropertyAnimator o = view.animate();
        // The reverse of prepareAdd: the item drops half its height, shrinks to half size and
        // fades out.
        o.translationY(view.getHeight() * 0.5f);
        o.scaleX(0.5f);
        o.scaleY(0.5f);
        o.alpha(0.0f);
        o.setDuration(getRemoveDuration());
        o.setInterpolator(getInterpolator());
        o.setListener(new DefaultRemoveAnimatorListener(holder));
        // Same stagger as for adds, driven by the old position and removeDuration.
        o.setStartDelay(getRemoveDelay(holder));
        o.start();
    }

    @Override
    protected final void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        // Start state for an add: half the height down, transparent and half size. runAddAnimation
        // then returns it to 0 and 1.
        view.setTranslationY(view.getHeight() * 0.5f);
        View view2 = holder.itemView;
        view2.setAlpha(0.0f);
        // The pivot sits at the bottom edge, so scaling shrinks toward the bottom.
        view2.setPivotY(view2.getHeight());
        view2.setScaleX(0.5f);
        view2.setScaleY(0.5f);
    }

    @Override
    protected final void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        // The bottom pivot makes the removal shrink toward the bottom edge.
        view.setPivotY(view.getHeight());
    }
}
