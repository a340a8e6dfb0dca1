/*
 * Static helpers for argument checks, a sorted-key binary search, a resource lookup of the Google
 * app id and a parallel-array lookup, plus a singleton provider whose get reads the setting value
 * from the lazily held instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

// unnamed.SettingSupplier
public final class SettingSupplier implements ValueProvider {
    public static final SettingSupplier INSTANCE = new SettingSupplier();

    public static void checkNonNegative(int actual, String name) {
        // Zero passes; only negative values throw, with the name and the value in the message.
        if (actual < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + actual);
        }
    }

    public static void checkEntry(Object key, Object value) {
        // The key is checked first, so an entry where both are null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        return LazyHolder.instance.get().getSettingValue();
    }

    // binary search for key + 1; returns its index or the insertion point
    public static final int indexOfKey(SparseKeys sparseKeys, int key) {
        int[] keys = sparseKeys.keys;
        int target = key + 1;
        // Only the first values.length keys are searched, so keys must hold at least that many
        // entries, sorted ascending.
        int length = sparseKeys.values.length;
        // Fails with NullPointerException when keys is null, before the search starts.
        keys.getClass();
        int high = length - 1;
        int low = 0;

        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }

            mid = low + high >>> 1;
            int current = keys[mid];
            if (current < target) {
                low = mid + 1;
            } else {
                if (current <= target) {
                    break;
                }

                high = mid - 1;
            }
        }

        // A miss leaves mid = -low-1 and ~mid gives back low: for keys [2,5,9], key 4 targets 5
        // and returns 1, while key 5 targets 6, misses and returns 2.
        return mid >= 0 ? mid : ~mid;
    }

    public static String getGoogleAppId(Context context, String packageName) {
        Preconditions7.checkNotNull(context);
        Resources resources = context.getResources();
        // Looks in the named package, or in the context's own package when the name is null or
        // empty.
        int identifier = resources.getIdentifier("google_app_id", "string",
                TextUtils.isEmpty(packageName) ? PackageNames.getPackageName(context) : packageName);
        // A missing identifier or a missing string both give null instead of an exception.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException notFound) {
            return null;
        }
    }

    public static String lookupValue(String value, String[] keys, String[] values) {
        // Pairs by index up to the shorter array; the first equal key wins and null matches null,
        // so keys ["a","b"] with values ["1"] gives null for "b".
        int bound = Math.min(keys.length, values.length);
        for (int i = 0; i < bound; i++) {
            String k = keys[i];
            if ((value == null && k == null) || (value != null && value.equals(k))) {
                return values[i];
            }
        }
        return null;
    }

}
