/*
 * Backs the base cache's node lookup with a HashMap. remove runs the base removal first and then
 * drops the key's node from the map.
 */
package unnamed;

import java.util.HashMap;

public final class HashLruCache<K, V> extends AbstractLruCache<K, V> {

    public final HashMap<K, AbstractLruCache.CacheNode<K, V>> nodes = new HashMap<>();

    @Override
    public final AbstractLruCache.CacheNode<K, V> getNode(K key) {
        return nodes.get(key);
    }

    @Override
    public final V remove(K key) {
        V result = super.remove(key);
        nodes.remove(key);
        return result;
    }
}
