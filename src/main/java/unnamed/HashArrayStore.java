/*
 * Holds an int hash array, a StoreEntry array and a size count, with no methods.
 */
package unnamed;

public final class HashArrayStore<T> {
    public int[] hashes;
    public StoreEntry<T>[] entries;
    public int size;
}
