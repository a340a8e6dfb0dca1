/*
 * Static helpers that build ContentValues from key/value pairs and find the lifecycle owner
 * attached to a view or its nearest ancestor. The class also holds a shared empty sparse array.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewParent;

import com.appsflyer.R;

import kotlin.Pair;

public final class PairsToMap {
    /**
     * Shared empty instance with capacity 0 and zero-length key and value arrays.
     */
    public static final EmptySparseArray EMPTY_SPARSE_ARRAY;
    public static final PairsToMap INSTANCE = new PairsToMap();

    static {
        EMPTY_SPARSE_ARRAY = new EmptySparseArray(0, new long[0], new Object[0]);
    }

    /**
     * Sizes the ContentValues to the pair count and stores each value by its runtime type. Keys
     * must be Strings because first is cast. A null value goes through putNull, so ("name", null)
     * keeps the key.
     */
    public static final ContentValues toContentValues(Pair... pairArr) {
        ContentValues contentValues = new ContentValues(pairArr.length);
        for (Pair pair : pairArr) {
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            if (obj == null) {
                contentValues.putNull(str);
            } else if (obj instanceof String) {
                contentValues.put(str, (String) obj);
            } else if (obj instanceof Integer) {
                contentValues.put(str, (Integer) obj);
            } else if (obj instanceof Long) {
                contentValues.put(str, (Long) obj);
            } else if (obj instanceof Boolean) {
                contentValues.put(str, (Boolean) obj);
            } else if (obj instanceof Float) {
                contentValues.put(str, (Float) obj);
            } else if (obj instanceof Double) {
                contentValues.put(str, (Double) obj);
            } else if (obj instanceof byte[]) {
                contentValues.put(str, (byte[]) obj);
            } else if (obj instanceof Byte) {
                contentValues.put(str, (Byte) obj);
            } else {
                if (!(obj instanceof Short)) {
                    // Any other type, such as a Character, goes to ExceptionRaiser.raise with a
                    // message naming the class and the key; null is returned only if that call
                    // returns.
                    ExceptionRaiser.raise("Illegal value type ", obj.getClass().getCanonicalName(), " for key \"", str, 34);
                    return null;
                }
                contentValues.put(str, (Short) obj);
            }
        }
        return contentValues;
    }

    public static final HasLifecycle findLifecycleOwner(View view) {
        // Walks up the parents and returns the first view tag that is a HasLifecycle. A tag of
        // another type counts as absent. The walk ends with null at a parent that is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            HasLifecycle hasLifecycle = tag instanceof HasLifecycle ? (HasLifecycle) tag : null;
            if (hasLifecycle != null) {
                return hasLifecycle;
            }
            ViewParent parent = ViewUtils.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }
}
