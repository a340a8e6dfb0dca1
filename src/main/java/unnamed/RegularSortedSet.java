/*
 * Sorted set backed by an IndexedList kept in comparator order, so membership is a binary search
 * and the navigation methods read positions computed by upperBoundIndex and lowerBoundIndex.
 * containsAll and equals walk both sets in step when the other side uses this comparator, and
 * otherwise fall back to membership checks.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularSortedSet<E> extends BaseSortedSet<E> {
    public static final RegularSortedSet<Comparable> EMPTY;
    /**
     * Must be sorted by comparator; every binary search and merge walk here depends on that order.
     */
    public final transient IndexedList<E> elements;

    static {
        IndexedList.Empty empty = IndexedList.EMPTY;
        EMPTY = new RegularSortedSet<>(ArrayIndexedList.EMPTY, NaturalOrder.INSTANCE);
    }

    public RegularSortedSet(IndexedList<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final IndexedList<E> listView() {
        return this.elements;
    }

    @Override
    public final java.lang.Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final int backingStart() {
        return this.elements.backingStart();
    }

    @Override
    public final int backingEnd() {
        return this.elements.backingEnd();
    }

    @Override
    public final boolean isSubView() {
        return this.elements.isSubView();
    }

    @Override
    public final int copyTo(java.lang.Object[] array) {
        return this.elements.copyTo(array);
    }

    /**
     * Null is never a member, and a foreign type whose comparison throws ClassCastException counts
     * as absent instead of propagating the error.
     */
    @Override
    public final boolean contains(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        try {
            return Collections.binarySearch(this.elements, (E) o, this.comparator) >= 0;
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        if (collection instanceof ElementCollection) {
            collection = ((ElementCollection) collection).elementSet();
        }
        Comparator<? super E> comparator2 = this.comparator;
        // The merge walk needs both sides sorted by the same comparator; with one element or
        // fewer, the base class check is used instead.
        if (SortedCollections.hasSameComparator(comparator2, collection) && collection.size() > 1) {
            AbstractListIterator elementsIterator = indexedIterator();
            Iterator<?> iterator2 = collection.iterator();
            // An empty set cannot hold the two or more elements the other collection has.
            if (!((IndexedListIterator) elementsIterator).hasNext()) {
                return false;
            }
            java.lang.Object next = iterator2.next();
            Object next2 = ((IndexedListIterator) elementsIterator).next();
            // Example: this {1, 3, 5}, other {3, 5}: 1 < 3 advances this side; 3 == 3 takes 5; 3 <
            // 5 advances; 5 == 5 exhausts other, so true. Against {2, 3}, 1 < 2 advances to 3,
            // then 3 > 2 shows 2 is missing, so false.
            while (true) {
                try {
                    int compare = comparator2.compare((E) next2, (E) next);
                    if (compare < 0) {
                        if (!((IndexedListIterator) elementsIterator).hasNext()) {
                            return false;
                        }
                        next2 = ((IndexedListIterator) elementsIterator).next();
                    } else if (compare == 0) {
                        if (!iterator2.hasNext()) {
                            return true;
                        }
                        next = iterator2.next();
                    } else if (compare > 0) {
                        return false;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
        }
        return super.containsAll(collection);
    }

    @Override
    public final E first() {
        // An empty set goes to IllegalStateReporter.report(); null is returned only if that call
        // returns.
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        IllegalStateReporter.report();
        return null;
    }

    @Override
    public final E last() {
        if (!isEmpty()) {
            IndexedList<E> list = this.elements;
            return list.get(list.size() - 1);
        }
        IllegalStateReporter.report();
        return null;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                if (this.elements.size() != set.size()) {
                    return false;
                }
                if (isEmpty()) {
                    return true;
                }
                Comparator<? super E> comparator = this.comparator;
                // With equal sizes, containment in one direction proves equality when the
                // comparators differ.
                if (!SortedCollections.hasSameComparator(comparator, set)) {
                    return containsAll(set);
                }
                Iterator<?> it2 = set.iterator();
                // ClassCastException from the comparator, or NoSuchElementException when the other
                // set yields fewer elements than its size reported, gives false.
                try {
                    AbstractListIterator elementsIterator = indexedIterator();
                    Object next;
                    Object next2;
                    // With the same comparator both sets iterate in the same order, so each pair
                    // must compare equal; a null in the other set ends the loop with false.
                    do {
                        IndexedListIterator indexedListIterator = (IndexedListIterator) elementsIterator;
                        if (!indexedListIterator.hasNext()) {
                            return true;
                        }
                        next = indexedListIterator.next();
                        next2 = it2.next();
                    } while (next2 != null && comparator.compare((E) next, (E) next2) == 0);
                    return false;
                } catch (ClassCastException | NoSuchElementException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Iterator descendingIterator() {
        // Walks the reversed view of elements from its start, that is from the largest element
        // down.
        return this.elements.reversedList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final E lower(E e) {
        // With [10, 20, 30]: lower(20) gets 1 and returns 10, lower(25) gets 2 and returns 20, and
        // lower(5) gets 0, so -1 gives null.
        int upperBoundIndex = upperBoundIndex(e, false) - 1;
        if (upperBoundIndex == -1) {
            return null;
        }
        return this.elements.get(upperBoundIndex);
    }

    @Override
    public final E floor(E e) {
        // floor(20) counts the match itself, getting 2 and returning 20.
        int upperBoundIndex = upperBoundIndex(e, true) - 1;
        if (upperBoundIndex == -1) {
            return null;
        }
        return this.elements.get(upperBoundIndex);
    }

    @Override
    public final E ceiling(E e) {
        // With [10, 20, 30], ceiling(20) is index 1, giving 20; ceiling(35) reaches size 3, so
        // null.
        int lowerBoundIndex = lowerBoundIndex(e, true);
        IndexedList<E> list = this.elements;
        if (lowerBoundIndex == list.size()) {
            return null;
        }
        return list.get(lowerBoundIndex);
    }

    @Override
    public final E higher(E e) {
        // higher(20) steps past the match to index 2, giving 30.
        int lowerBoundIndex = lowerBoundIndex(e, false);
        IndexedList<E> list = this.elements;
        if (lowerBoundIndex == list.size()) {
            return null;
        }
        return list.get(lowerBoundIndex);
    }

    /**
     * Covers indices fromIndex inclusive to toIndex exclusive: the full range returns this, and an
     * empty or inverted range returns an empty set with the same comparator.
     */
    public final RegularSortedSet<E> subsetByIndex(int fromIndex, int toIndex) {
        IndexedList<E> list = this.elements;
        if (fromIndex == 0 && toIndex == list.size()) {
            return this;
        }
        Comparator<? super E> comparator = this.comparator;
        if (fromIndex < toIndex) {
            return new RegularSortedSet<>(list.subList(fromIndex, toIndex), comparator);
        }
        return BaseSortedSet.emptyOf(comparator);
    }

    @Override
    public final Iterator iterator() {
        return indexedIterator();
    }

    @Override
    public final AbstractListIterator indexedIterator() {
        return this.elements.listIterator(0);
    }

    /**
     * Returns how many elements are smaller than element, or smaller or equal when inclusive. A
     * hit at index i gives i or i + 1; a miss gives the insertion point ~result, e.g. result -3
     * gives 2. A null element throws NullPointerException.
     */
    public final int upperBoundIndex(E element, boolean inclusive) {
        element.getClass();
        int binarySearch = Collections.binarySearch(this.elements, element, this.comparator);
        return binarySearch >= 0 ? inclusive ? binarySearch + 1 : binarySearch : ~binarySearch;
    }

    /**
     * Returns the index of the first element at least element when inclusive, or greater when not;
     * a hit at i gives i or i + 1, a miss gives the insertion point. Null throws
     * NullPointerException.
     */
    public final int lowerBoundIndex(E element, boolean inclusive) {
        element.getClass();
        int binarySearch = Collections.binarySearch(this.elements, element, this.comparator);
        return binarySearch >= 0 ? inclusive ? binarySearch : binarySearch + 1 : ~binarySearch;
    }
}
