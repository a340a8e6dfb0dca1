/*
 * Trie iterator whose elements are the map's entries; the source and cursor array are passed
 * unchanged to the superclass.
 */
package unnamed;

import java.util.Map;

public final class MapEntryCollection<K, V> extends TrieIterator<K, V, Map.Entry<? extends K, ? extends V>> {
   public MapEntryCollection(TrieMapSource source, TrieNodeCursor[] cursors) {
      super(source, cursors);
   }
}
