/*
 * Entry-set view over a backing map. Membership is answered by looking the key up in the map.
 * Iteration and array copying go through a list view that is built on first use and cached in the
 * inherited map field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends AbstractSetBase {
   public final transient BackingMap map2;
   public final transient Object[] entries;
   public final transient int size;
   
   public ImmutableEntrySet(BackingMap map, Object[] entries) {
      this.map2 = map;
      this.entries = entries;
      // size() reports this fixed value of 1, whatever the length of entries.
      this.size = 1;
   }
   
   @Override
   public final int copyIntoArray(Object[] dest) {
      // Shares lazy creation with iterator(): the first caller builds the view and later calls
      // reuse it.
      CachedList list = this.map;
      if (list == null) {
         list = new EntryListView(this);
         this.map = list;
      }
      
      return list.copyIntoArray(dest);
   }
   
   @Override
   public final boolean contains(Object obj) {
      if (obj instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) obj;
         Object first = entry.getKey();
         Object second = entry.getValue();
         // An entry matches only if its value is non-null and equals the map's value for its key,
         // so an entry with a null value is never contained.
         if (second != null && second.equals(this.map2.get(first))) {
            return true;
         }
      }
      
      return false;
   }
   
   @Override
   public final Iterator iterator() {
      CachedList list = this.map;
      if (list == null) {
         list = new EntryListView(this);
         this.map = list;
      }
      
      return list.listIterator(0);
   }
   
   @Override
   public final int size() {
      return this.size;
   }
}
