/*
 * Gives a collection java.util.Set equality and hashing, built on its inherited size, containsAll
 * and iterator operations. Two sets are equal when they have the same size and this one contains
 * every element of the other. The hash is the sum of the element hashes, so equal sets always get
 * the same hash.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends BaseCollection implements java.util.Set {
    /**
     * Transient, so Java serialization leaves this list out.
     */
    public transient ElementList elementList;

    public AbstractSetBase() {
        super();

        return;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof java.util.Set) {
                try {
                    // Sizes are compared first, so containsAll alone is enough to decide; for
                    // example {a,b} against {a,b,c} fails here without any element checks.
                    if (this.size() == ((java.util.Set) obj).size()) {
                        if (!this.containsAll(((java.util.Collection) obj))) {
                            return false;
                        }

                        return true;
                    }
                } catch (NullPointerException e) {
                } catch (ClassCastException e) {
                }

                // A NullPointerException or ClassCastException thrown while comparing elements
                // counts as not equal and is not passed on.
                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        java.util.Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // A null element adds 0, so a set holding only null hashes to 0, the same as an empty
            // set.
            int elementHash = element != null ? element.hashCode() : 0;
            hash += elementHash;
        }

        return hash;
    }
}
