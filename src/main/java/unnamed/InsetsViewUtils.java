/*
 * Holds reflective state fields and an API 27 flag next to a helper that asks a view how system
 * window insets, given as a rectangle, divide between what the view consumes and what remains.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public final class InsetsViewUtils {
    public static Method method;

    public static final boolean isApi27Plus = Build.VERSION.SDK_INT >= 27;

    public static boolean flag;


    public static final class ComputeInsetsHelper {
        /**
         * Wraps reference as system window insets and lets the view write the part it consumes
         * into customInsets. It then overwrites reference with the remaining system window insets.
         */
        public static void computeInsets(View view, Rect reference, Rect customInsets) {
            WindowInsets initialWindowInsets = new WindowInsets.Builder()
                    .setSystemWindowInsets(Insets.of(reference))
                    .build();

            WindowInsets injectedWindowInsets = view.computeSystemWindowInsets(initialWindowInsets, customInsets);

            Insets generatedInsets = injectedWindowInsets.getSystemWindowInsets();

            reference.set(generatedInsets.left, generatedInsets.top, generatedInsets.right, generatedInsets.bottom);
        }
    }

}
