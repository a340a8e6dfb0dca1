/*
 * Presents a CompactHashMap's key array as an indexed list; get reads the array slot at the given
 * index.
 */
package unnamed;

public final class ArrayWrapperList extends AbstractIndexedList {
    public final CompactHashMap array;

    public ArrayWrapperList(CompactHashMap array) {
        super(array);
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        Object NOT_FOUND = CompactHashMap.NOT_FOUND;
        // An index outside the key array throws ArrayIndexOutOfBoundsException.
        Object value = array.getKeyArray()[index];
        return value;
    }
}
