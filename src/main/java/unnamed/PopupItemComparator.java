/*
 * Orders BasePopupItem objects by ascending getPosition(). Equal positions return 0, and other
 * argument types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.main.popup.item.BasePopupItem;

public final class PopupItemComparator<T> implements Comparator {
    public PopupItemComparator() {
    }

    public final int compare(Object first, Object second) {
        return Integer.valueOf(((BasePopupItem)first).getPosition()).compareTo(Integer.valueOf(((BasePopupItem)second).getPosition()));
    }
}
