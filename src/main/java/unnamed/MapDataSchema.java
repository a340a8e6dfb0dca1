/*
 * Operations a map data implementation provides: find, get, contains and remove by a source
 * object, create from two objects, and key comparison per field number.
 */
package unnamed;

public interface MapDataSchema {
    int compareKeys(int fieldNumber, Object first, Object second);

    MapData create(Object first, Object second);

    MapData find(Object source);

    Object get(Object source);

    MapData getAll();

    EntryCodec.Metadata<?, ?> getBuilder(Object source);

    boolean contains(Object source);

    MapData remove(Object source);
}
