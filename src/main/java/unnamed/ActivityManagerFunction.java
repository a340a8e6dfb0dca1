/*
 * Adapts a call on an ActivityManager to the FunctionWithThrowable interface. apply casts its
 * argument and returns the result of I2.c; setUp takes five arguments and has no effect.
 */
package unnamed;

import android.app.ActivityManager;
import android.widget.EditText;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.I2;

public final class ActivityManagerFunction implements FunctionWithThrowable {
    public static void setUp(EditText text, String s, String s1, String s2, String s3) {
        // The arguments are not used.
    }

    @Override
    public Object apply(Object activityManager) {
        return I2.c((ActivityManager) activityManager);
    }
}
