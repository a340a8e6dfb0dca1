/*
 * Maps this range onto the parent by index arithmetic. get checks the index against length and
 * then adds offset. The start index is the parent's start shifted by offset, and the end index is
 * that start plus length.
 */
package unnamed;

/*
 * A view of a range of a parent list, sharing the parent's backing array.
 */
public final class ImmutableSubList extends ArrayBackedList {
    public final ArrayBackedList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ArrayBackedList parent_, int offset, int length) {
        parent = parent_;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }

    @Override
    public final int getStartIndex() {
        return parent.getStartIndex() + offset;
    }

    @Override
    public final int getEndIndex() {
        return parent.getStartIndex() + offset + length;
    }

    @Override
    public final Object get(int index) {
        // With offset 2 and length 3, get(1) reads parent element 3, while get(3) fails the check.
        IndexChecks.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public final boolean isSubListView() {
        return true;
    }

    @Override
    public final ArrayBackedList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // The new range is taken from the parent rather than from this view, so offsets do not
        // stack: range 2..5 of a view with offset 3 becomes parent range 5..8.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
