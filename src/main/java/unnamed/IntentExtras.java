/*
 * Reads a Parcelable extra of a required class from an Intent, returning null when it is absent or
 * of another type.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class IntentExtras {

    public static <T> T getParcelableExtraCompat(Intent intent, String key, Class<T> clazz) {
        Parcelable parcelableExtra;
        // From API 34 the typed platform overload filters by class. Below that, an untyped read is
        // followed by an isInstance check, which also turns a missing extra into null.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api33Impl.getParcelableExtra(intent, key, clazz);
        }

        parcelableExtra = intent.getParcelableExtra(key);

        if (!clazz.isInstance(parcelableExtra)) {
            return null;
        }
        return (T) parcelableExtra;
    }

    public static final class Api33Impl {
        public static <T> T getParcelableExtra(Intent intent, String key, Class<T> clazz) {
            return intent.getParcelableExtra(key, clazz);
        }
    }
}
