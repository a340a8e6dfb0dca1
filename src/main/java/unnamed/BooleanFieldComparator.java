/*
 * Sorts TaxPayObject items by their isChecked flag.
 */
package unnamed;

import java.util.Comparator;

/* Orders checked objects before unchecked ones. */
public final class BooleanFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Comparing second's flag to first's reverses Boolean order, where false comes before
        // true; a non-TaxPayObject argument throws ClassCastException.
        return Boolean.valueOf(((TaxPayObject) second).isChecked).compareTo(((TaxPayObject) first).isChecked);
    }
}
