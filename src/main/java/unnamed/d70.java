/*
 * Applies drawable and tint settings to one ImageView. b reads them from XML attributes during
 * setup, c swaps the image by resource id, and a reapplies the stored tint info b to whatever
 * drawable is shown.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class d70 {
    public final ImageView a;
    public int c = 0;
    /**
     * Tint info used by a; while it is null, a leaves the drawable untinted.
     */
    public gxb b;

    public d70(ImageView imageView) {
        this.a = imageView;
    }

    public final void b(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = this.a;
        Context context = this.a.getContext();
        int[] attrs = qa9.f;
        ixb tintTypedArray = ixb.e(defStyleAttr, 0, context, attributeSet, attrs);
        TypedArray typedArray = tintTypedArray.b;

        TypedArray typedArray2 = tintTypedArray.b;

        rmc.n(imageView, imageView.getContext(), attrs, attributeSet, typedArray2, defStyleAttr);
        try {
            Drawable drawable = this.a.getDrawable();
            // A drawable already on the view wins. Index 1 is read only when the view has none,
            // and a value of -1 or a failed load leaves the view empty.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1 && (drawable = i70.a(this.a.getContext(), resourceId)) != null) {
                    this.a.setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                a63.a(drawable);
            }
            // Index 2 sets the tint list and index 3 sets the tint mode, each only when present;
            // a63.c gets null as the fallback mode.
            if (typedArray.hasValue(2)) {
                this.a.setImageTintList(tintTypedArray.a(2));
            }
            if (typedArray.hasValue(3)) {
                this.a.setImageTintMode(a63.c(typedArray.getInt(3, -1), null));
            }
        } finally {
            // The finally block reaches tintTypedArray.f() even if a step above throws.
            tintTypedArray.f();
        }
    }

    public final void c(int resId) {
        // resId 0 clears the image. Any other id loads a drawable, and a null load also leaves the
        // view empty. Either way, a() then reapplies the tint.
        if (resId != 0) {
            Drawable drawableLoadDrawable = i70.a(this.a.getContext(), resId);
            if (drawableLoadDrawable != null) {
                a63.a(drawableLoadDrawable);
            }
            this.a.setImageDrawable(drawableLoadDrawable);
        } else {
            this.a.setImageDrawable(null);
        }
        a();
    }

    public final void a() {
        Drawable drawable = this.a.getDrawable();
        if (drawable != null) {
            a63.a(drawable);
        }
        if (drawable != null) {
            gxb tintInfo = this.b;
            if (tintInfo != null) {
                y60.e(drawable, tintInfo, this.a.getDrawableState());
            }
        }
    }
}
