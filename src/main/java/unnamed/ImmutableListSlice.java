/*
 * Read-only window of length elements starting offset positions into another ImmutableListBase,
 * sharing the source's internal array.
 */
package unnamed;

public final class ImmutableListSlice extends ImmutableListBase {
    public final ImmutableListBase source;
    public final transient int offset;
    public final transient int length;

    @Override
    public final int getEndIndex() {
        // Both bounds are in the source's coordinates; source start 0, offset 2 and length 3 give
        // the range 2 to 5.
        return this.source.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.source.getStartIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        // The index is checked against length first, so get(0) reads source.get(offset).
        return this.source.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // The slice is re-cut from source instead of nesting; with offset 2, subList(1, 3) becomes
        // source.subList(3, 5).
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    public ImmutableListSlice(ImmutableListBase source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }
}
