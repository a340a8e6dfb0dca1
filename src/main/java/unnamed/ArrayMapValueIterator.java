package unnamed;

public final class ArrayMapValueIterator<K, V> extends ArrayMapIterator<K, V, V> {
    @Override
    public final V next() {
        // Index points at a key. Example: index 4 returns array[5] and moves to 6.
        int i = this.index;
        // keys and values alternate in the array; the value follows its key
        this.index = i + 2;
        return (V) this.array[i + 1];
    }
}
