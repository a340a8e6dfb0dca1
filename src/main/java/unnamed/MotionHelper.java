/*
 * A ConstraintLayout helper that reads two boolean style attributes at init and keeps a progress
 * value. setProgress stores the value and, when b is positive, resolves each entry of a through
 * the parent's a_4 into g, which then becomes helperViews. Otherwise it walks the parent's
 * children. The parent must be a ConstraintLayout on the first path and a ViewGroup on the second,
 * or the cast throws.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelper extends androidx.constraintlayout.widget.ConstraintHelper implements MotionContainer.TransitionCallback {
    public boolean indexOneFlag;
    public boolean indexZeroFlag;
    public View[] helperViews;
    public float progress = 0.0f;

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // A null attribute set leaves both flags at their default of false.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.motionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Only indexes 0 and 1 of the motionHelper attributes are read, and each falls
                // back to the flag's current value. recycle must follow so the TypedArray goes
                // back to its pool.
                if (index == 1) {
                    this.indexOneFlag = obtainStyledAttributes.getBoolean(index, this.indexOneFlag);
                } else if (index == 0) {
                    this.indexZeroFlag = obtainStyledAttributes.getBoolean(index, this.indexZeroFlag);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        if (b > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.g;
            // g is reallocated only when it is missing or its length differs from b, so repeated
            // calls reuse the same array.
            if (viewArr == null || viewArr.length != b) {
                this.g = new View[b];
            }
            for (int i2 = 0; i2 < b; i2++) {
                int i3 = a[i2];
                this.g[i2] = constraintLayout.a_4.get(i3);
            }
            this.helperViews = this.g;
            while (i < b) {
                View view = this.helperViews[i];
                i++;
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            viewGroup.getChildAt(i);
            i++;
        }
    }

    protected MotionHelper() {
        super(null);
    }
}
