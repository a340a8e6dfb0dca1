/*
 * Pairs a key descriptor and a value descriptor with a default value, all of which are stored in
 * an inner Entry.
 */
package unnamed;

public final class KeyValueHolder<K, V> {

    public static final class Entry<K, V> {
        public final FieldDescriptor keyDescriptor;
        public final V fallbackValue;
        public final FieldDescriptor valueDescriptor;

        public Entry(FieldDescriptor keyDescriptor, FieldDescriptor valueDescriptor, V fallbackValue) {
            this.keyDescriptor = keyDescriptor;
            this.valueDescriptor = valueDescriptor;
            this.fallbackValue = fallbackValue;
        }
    }

    public final Entry<K, V> entry;
    public final V defaultValue;

    public KeyValueHolder(FieldDescriptor keyDescriptor, FieldDescriptor valueDescriptor, V defaultValue) {
        // The default value is stored twice: once as the Entry's fallbackValue and once as
        // defaultValue on this object.
        this.entry = new Entry<>(keyDescriptor, valueDescriptor, defaultValue);
        this.defaultValue = defaultValue;
    }

    /**
     * Despite its name, this returns a size: the sum of FieldSizes.computeElementSize for the key
     * under number 1 and the value under number 2.
     */
    public static <K, V> int hashEntry(Entry<K, V> entry, K key, V value) {
        int keySize = FieldSizes.computeElementSize(entry.keyDescriptor, 1, key);
        return FieldSizes.computeElementSize(entry.valueDescriptor, 2, value) + keySize;
    }
}
