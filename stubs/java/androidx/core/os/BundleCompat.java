// Stand-in for androidx.core.os.BundleCompat (androidx.core 1.10 and later): the registry here
// serves androidx.core 1.6.0, which lacks it. Only the call the app makes is written.
package androidx.core.os;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class BundleCompat {
    private BundleCompat() {
    }

    /**
     * The value under key when it is an instance of clazz, else null. Before API 34 the typed
     * platform call is not used (it is unreliable on API 33), so the value is read and checked.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (T) in.getParcelable(key, (Class<? extends Parcelable>) clazz);
        }
        Parcelable parcelable = in.getParcelable(key);
        return clazz.isInstance(parcelable) ? (T) parcelable : null;
    }
}
