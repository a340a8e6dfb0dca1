/*
 * Forwards styleable attribute data for a CoordinatorLayout to the view's
 * saveAttributeDataForStyleable, with coordinatorLayoutStyle as the default style attribute and no
 * default style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appsflyer.R;

public final class CoordinatorLayoutAttrs {
    public static void saveAttributes(CoordinatorLayout decorView, Context context, int[] attrs, AttributeSet defAttrs, TypedArray array) {
        decorView.saveAttributeDataForStyleable(context, attrs, defAttrs, array,
            R.attr.coordinatorLayoutStyle, 0);
    }
}
