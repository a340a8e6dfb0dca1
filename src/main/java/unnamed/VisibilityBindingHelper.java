/*
 * Abstract ConstraintLayout helper that can copy its own visibility and elevation onto the views
 * it references. h sets two flags from the layout XML, and onAttachedToWindow applies them once
 * the helper sits in a ConstraintLayout. The setElevation and setVisibility overrides call d after
 * updating the helper itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityBindingHelper extends androidx.constraintlayout.widget.b {
    public boolean applyElevation;
    public boolean applyVisibility;

    public VisibilityBindingHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void h(AttributeSet attrs) {
        super.h(attrs);
        if (attrs != null) {
            // getIndexCount lists only attributes actually written in XML, so a flag is set when
            // its attribute appears, whatever value it has.
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, Styleables.CONSTRAINT_LAYOUT);
            int numAttrs = typedArray.getIndexCount();

            for (int i = 0; i < numAttrs; ++i) {
                int index = typedArray.getIndex(i);
                // Positions 6 and 22 in Styleables.CONSTRAINT_LAYOUT select the two attributes, so
                // they must match that array's order.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }

            // recycle returns the TypedArray to the framework pool, and it must not be used after
            // this.
            typedArray.recycle();
        }

    }

    @Override
    public final void f(ConstraintLayout layout) {
        // f only forwards the layout to e.
        this.e(layout);
    }

    /**
     * Empty hook that subclasses may override; the base class does nothing here.
     */
    public void updateLayout(VirtualLayoutWidget widget, int widthMeasureSpec, int heightMeasureSpec) {
    }

    // Copies this helper's visibility and elevation onto the referenced views.
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing unless at least one flag was set from XML.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = this.getParent();
            // Outside a ConstraintLayout nothing is applied.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = this.getVisibility();
                float layoutElevation = this.getElevation();
                // The loop covers the first b entries of a, looks up each id in the parent's a_4,
                // and skips ids with no view.
                int numViewIds = this.b;

                for (int i = 0; i < numViewIds; ++i) {
                    int viewId = this.a[i];
                    View view = constraintLayout.a_4.get(viewId);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }

                        // Elevation is added to each view's translationZ rather than set, so a
                        // view at translationZ 2 with helper elevation 4 ends at 6; zero or
                        // negative elevation is ignored.
                        if (this.applyElevation && layoutElevation > 0.0F) {
                            view.setTranslationZ(view.getTranslationZ() + layoutElevation);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // d runs only after the helper's own elevation has changed.
        this.d();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // d runs only after the helper's own visibility has changed.
        this.d();
    }
}
