/*
 * Immutable set holding exactly one non-null element. Size, membership, hashing, copying,
 * iteration and printing are all answered directly from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends BaseImmutableSet<E> {

    public final transient E element;

    public SingletonImmutableSet(E element) {
        // getClass serves as the null check: a null element throws NullPointerException here, so
        // the other methods can dereference it without checking.
        element.getClass();
        this.element = element;
    }

    @Override
    public BaseImmutableList<E> createAsList() {
        Object[] objArr = {this.element};
        ArrayChecks.checkNotNullElements(1, objArr);
        return BaseImmutableList.fromArray(1, objArr);
    }

    @Override
    public boolean contains(Object obj) {
        // contains(null) is false, because equals on a non-null element returns false for null.
        return this.element.equals(obj);
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        // Writes at index 0 and reports one element copied, so the array needs at least one slot.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for one element is that element's
        // own hash.
        return this.element.hashCode();
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ReadOnlyIterator unmodifiableIterator() {
        return new SingleElementIterator<>(this.element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        // Example: an element 5 prints as [5].
        return '[' + this.element.toString() + ']';
    }
}
