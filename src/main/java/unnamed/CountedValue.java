/*
 * Pairs an Entry with an int count. getEntry exposes the entry, and callers read count directly.
 */
package unnamed;

public final class CountedValue implements EntryHolder {
   public final Entry value;
   public final int count;

   public CountedValue(Entry value, int count) {
      this.value = value;
      this.count = count;
   }

   @Override
   public final Entry getEntry() {
      return this.value;
   }
}
