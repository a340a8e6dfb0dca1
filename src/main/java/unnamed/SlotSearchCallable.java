/*
 * Finds the first place in a composition's slot table that holds a given object, either directly
 * or inside a WrappedKey, and returns its path. Groups are scanned in index order, and each
 * group's object key is checked before its slots. A hit records the group and, for a slot, the
 * slot index. A second reader then collects the anchors for that position, which are joined with
 * the composition's root path through CollectionsKt.Q. With no hit, the list is
 * EmptyListHolder.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SlotSearchCallable implements Function0 {
   public final CompositionHolder compositionHolder;
   public final Object target;

   public SlotSearchCallable(CompositionHolder localComposition, Object second) {
      this.compositionHolder = localComposition;
      this.target = second;
   }

   @Override
   public final Object invoke() {
      CompositionState composition = this.compositionHolder.composition;
      GroupTable table = composition.slotTable;
      TableReader reader = table.openReader();

      SlotPosition pair = null;
      try {
         search:
         for (int group = 0; group < table.groupsSize; ) {
            if (reader.hasObjectKey(group)) {
               Object key = reader.groupObjectKey(group);
               WrappedKey wrappedKey = key instanceof WrappedKey ? (WrappedKey) key : null;
               // Comparison is by reference, so an equal but distinct object does not match.
               if (key == this.target || (wrappedKey != null ? wrappedKey.getKey() : null) == this.target) {
                  pair = new SlotPosition(group, null);
                  break;
               }
            }

            int[] slots = reader.groups;
            int start = GroupTables.slotStart(slots, group);
            int next = group + 1;
            int end;
            if (next < reader.groupsSize) {
               // A group's slots end where the next group's begin: a start of 10 and a next start
               // of 13 gives three slots, 0 to 2. The last group ends at slotsSize.
               end = slots[next * 5 + 4];
            } else {
               end = reader.slotsSize;
            }

            int size = end - start;

            for (int slot = 0; slot < size; slot++) {
               Object value = reader.groupGet(group, slot);
               WrappedKey wrappedValue = value instanceof WrappedKey ? (WrappedKey) value : null;
               if (value == this.target || (wrappedValue != null ? wrappedValue.getKey() : null) == this.target) {
                  pair = new SlotPosition(group, slot);
                  break search;
               }
            }

            group = next;
         }
      } finally {
         // Closing in finally releases the reader even if a lookup throws.
         reader.close();
      }

      List result;
      if (pair != null) {
         int group = pair.group;
         Integer slot = pair.slot;
         TableReader pathReader = table.openReader();
         ArrayList anchors;

         try {
            anchors = SlotPaths.collect(pathReader, group, slot);
         } finally {
            pathReader.close();
         }

         result = CollectionsKt.Q(anchors, composition.rootPath());
      } else {
         result = EmptyListHolder.INSTANCE;
      }

      return new SlotSearchResult(result, composition.identity);
   }
}
