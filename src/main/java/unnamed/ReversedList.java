/*
 * Read-only view of an ImmutableList in reverse order that maps each index onto the list
 * underneath. For size n, position i reads delegate index n - 1 - i. Example: for [a, b, c],
 * get(0) returns c.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList delegate;

    public ReversedList(ImmutableList immutableList) {
        super(1);
        this.delegate = immutableList;
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        // The first match in the delegate is the last match once the order is reversed. Example:
        // for [a, b, a], the delegate's indexOf(b) is 1, which maps to 3 - 1 - 1 = 1.
        int indexOf = this.delegate.indexOf(obj);
        if (indexOf >= 0) {
            return (this.delegate.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ImmutableList reverse() {
        // Reversing again gives back the delegate itself, not another wrapper.
        return this.delegate;
    }

    @Override // java.util.List
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.List
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList immutableList = this.delegate;
        Checks.checkPositionIndexes(fromIndex, toIndex, immutableList.size());
        // Example: with [a, b, c], reversed as [c, b, a], subList(1, 3) takes delegate.subList(0,
        // 2), which is [a, b], and reverses it to [b, a].
        return immutableList.subList(immutableList.size() - toIndex, immutableList.size() - fromIndex).reverse();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // This mirrors lastIndexOf: the delegate's last match is the first match in reversed
        // order.
        int lastIndexOf = this.delegate.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.delegate.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ImmutableList immutableList = this.delegate;
        Checks.checkElementIndex(i, immutableList.size());
        return immutableList.get((immutableList.size() - 1) - i);
    }
}
