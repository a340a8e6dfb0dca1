/*
 * Returns the element index places from the end; index 1 is the last element.
 */
package unnamed;

import java.util.ArrayList;

public final class ListElements {
    public static Object getFromEnd(ArrayList arrayList, int index) {
        int size = arrayList.size();
        int position = size - index;
        return arrayList.get(position);
    }
}
