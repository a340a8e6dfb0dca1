/*
 * Reads a typed Parcelable from a Bundle on every API level and returns null when the key is
 * absent or the value has another type.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class y11 {
    public static <T> T a(Bundle bundle, String key, Class<T> cls) {
        // On API 34 and above the typed getParcelable filters by class. Older levels read the
        // value untyped, then keep it only if isInstance passes.
        if (Build.VERSION.SDK_INT >= 34) {
            return a.a(bundle, key, cls);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (cls.isInstance(parcelable)) {
            return (T) parcelable;
        }
        return null;
    }

    /**
     * Holds the API 34 getParcelable overload. It is only reached once the SDK level check has
     * passed.
     */
    public static final class a {
        public static <T> T a(Bundle bundle, String key, Class<T> cls) {
            return bundle.getParcelable(key, cls);
        }
    }
}
