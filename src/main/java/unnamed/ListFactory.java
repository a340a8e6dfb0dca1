/*
 * Supplies MutableObjectList instances with an initial capacity of zero. Each call returns a new
 * list, never a shared one.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.ObjectList;

public final class ListFactory {
    public static final int EMPTY_SIZE;

    static {
        EMPTY_SIZE = 0;
        new MutableObjectList<>(0);
    }

    public static final <E> ObjectList<E> createEmptyList() {
        return new MutableObjectList<>(EMPTY_SIZE);
    }
}
