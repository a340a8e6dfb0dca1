/*
 * Hash map backed by a trie of nodes, with the entry count stored separately. Lookups hash the
 * key, with null hashing to 0, and search the trie from shift 0. Removal returns either this map
 * or a new map around the new root. The key, value and entry views are new wrappers around this
 * map on each call.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ImmutableHashMap<K, V> extends ReadOnlyMap<K, V> {
    public static final ImmutableHashMap EMPTY = new ImmutableHashMap<>(TrieNode.EMPTY, 0);
    public final TrieNode<K, V> root;
    /**
     * Kept alongside root so that entryCount needs no traversal.
     */
    public final int size;

    @Override // unnamed.ReadOnlyMap
    public final Collection buildValues() {
        return new ImmutableHashMapValues<>(this);
    }

    @Override // unnamed.ReadOnlyMap
    public final int entryCount() {
        return this.size;
    }

    public final ImmutableHashMap remove2(Object key, MutabilityOwner ownerProvider) {
        int hashCode = key != null ? key.hashCode() : 0;
        TrieNode.ModificationResult result = this.root.remove(hashCode, 0, key, ownerProvider);
        // A null result means nothing changed, so the same instance is returned.
        if (result == null) {
            return this;
        }
        // sizeDelta adjusts the count, so size 5 with delta -1 gives 4.
        return new ImmutableHashMap<>(result.node, this.size + result.sizeDelta);
    }

    @Override // java.util.Map
    public V get(Object obj) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        return (V) this.root.get(hashCode, 0, obj);
    }

    @Override // unnamed.ReadOnlyMap
    public final Set buildKeySet() {
        return new ImmutableHashMapKeys<>(this);
    }

    @Override // unnamed.ReadOnlyMap
    public final Set<Map.Entry<K, V>> backingEntries() {
        return new ImmutableHashMapEntries<>(this);
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        return this.root.containsKey(hashCode, 0, obj);
    }

    public ImmutableHashMap(TrieNode<K, V> root, int size) {
        super(0);
        this.root = root;
        this.size = size;
    }
}
