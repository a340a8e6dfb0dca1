/*
 * Growable list of primitive longs backed by an array plus a count of used slots, exposed through
 * the boxed List API. Each write calls ensureMutable first, so a list built with mutable false
 * rejects changes. Appends grow a full array by CapacityMath.scale(size, 3, 2, 1), while addAll of
 * another LongArrayList sizes the array to exactly the combined length.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractGrowableList implements RandomAccess, PrimitiveCollection {
   public long[] array;
   public int size;

   static {
      new LongArrayList(new long[0], 0, false);
   }

   /**
    * Starts empty and mutable with room for 10 elements.
    */
   public LongArrayList() {
      this(new long[10], 0, true);
   }

   /**
    * Adopts the given array without copying; size counts the leading slots that hold elements and
    * must not exceed array.length.
    */
   public LongArrayList(long[] array, int size, boolean mutable) {
      super(mutable);
      this.array = array;
      this.size = size;
   }

   /**
    * Appends at the end, growing only when every slot is used; a full array of 10 is copied into a
    * new one of CapacityMath.scale(10, 3, 2, 1) slots.
    */
   public void addLong(long value) {
      this.ensureMutable();
      int currentSize = this.size;
      long[] current = this.array;
      if(currentSize == current.length) {
         long[] grown = new long[CapacityMath.scale(currentSize, 3, 2, 1)];
         System.arraycopy(current, 0, grown, 0, currentSize);
         this.array = grown;
      }

      long[] target = this.array;
      int index = this.size;
      this.size = index + 1;
      target[index] = value;
   }

   public boolean add(Object element) {
      this.addLong(((Long)element).longValue());
      return true;
   }

   /**
    * index may run from 0 through size, so index == size appends; with spare room the tail shifts
    * right one slot in place, otherwise head and tail are copied around the gap into a larger
    * array.
    */
   public void add(int index, Object element) {
      long value = ((Long)element).longValue();
      this.ensureMutable();
      if(index >= 0) {
         int currentSize = this.size;
         if(index <= currentSize) {
            long[] current = this.array;
            if(currentSize < current.length) {
               System.arraycopy(current, index, current, index + 1, currentSize - index);
            } else {
               long[] grown = new long[CapacityMath.scale(currentSize, 3, 2, 1)];
               System.arraycopy(current, 0, grown, 0, index);
               System.arraycopy(this.array, index, grown, index + 1, this.size - index);
               this.array = grown;
            }

            this.array[index] = value;
            ++this.size;
            ++this.modCount;
            return;
         }
      }

      // Indices below 0 or above size are reported through IndexErrors.fail with an Index:/Size:
      // message.
      StringBuilder message = MessageBuilders.of(index, "Index:", ", Size:");
      IndexErrors.fail(this.size, message);
   }

   public boolean addAll(Collection collection) {
      this.ensureMutable();
      Charset charset = EnumLite.DEFAULT_CHARSET;
      // Calling getClass on a null collection throws NullPointerException before any work is done.
      collection.getClass();
      boolean changed;
      // Other collections go element by element through the base class; another LongArrayList is
      // bulk-copied.
      if(!(collection instanceof LongArrayList)) {
         changed = super.addAll(collection);
      } else {
         LongArrayList other = (LongArrayList)collection;
         int otherSize = other.size;
         if(otherSize == 0) {
            changed = false;
         } else {
            int currentSize = this.size;
            // Checked by subtraction so the sum itself cannot overflow: the combined size may not
            // pass Integer.MAX_VALUE.
            if(2147483647 - currentSize < otherSize) {
               throw new OutOfMemoryError();
            }

            int newSize = currentSize + otherSize;
            long[] current = this.array;
            if(newSize > current.length) {
               // Grows to exactly the combined size, leaving no headroom for later appends.
               this.array = Arrays.copyOf(current, newSize);
            }

            System.arraycopy(other.array, 0, this.array, this.size, other.size);
            this.size = newSize;
            ++this.modCount;
            changed = true;
         }
      }

      return changed;
   }

   /**
    * Shifts elements from toIndex onward down to fromIndex and shrinks size by the range length;
    * size 5 with range [1,3) moves indices 3..4 to 1..2 and leaves size 3.
    */
   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureMutable();
      if(toIndex >= fromIndex) {
         long[] current = this.array;
         System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         ++this.modCount;
      } else {
         ArgumentErrors.fail("toIndex < fromIndex");
      }
   }

   /**
    * capacity must be at least size; the copy is padded with zeros up to capacity and is always
    * mutable, independent of this list's array.
    */
   @Override
   public EnumLite.CopyableList mutableCopyWithCapacity(int capacity) {
      if (capacity >= this.size) {
         return new LongArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
      } else {
         TextBuilders.fail();
         return null;
      }
   }

   public boolean contains(Object element) {
      int index = this.indexOf(element);
      boolean found;
      if(index != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Another LongArrayList is compared element by element over the used prefix only, so spare
    * capacity never affects equality; other lists use the base comparison.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(!(other instanceof LongArrayList)) {
         result = super.equals(other);
      } else {
         LongArrayList otherList = (LongArrayList)other;
         if(this.size != otherList.size) {
            return false;
         }

         long[] otherArray = otherList.array;

         int i;
         for(i = 0; i < this.size; ++i) {
            if(this.array[i] != otherArray[i]) {
               return false;
            }
         }

         result = true;
      }

      return result;
   }

   /**
    * Valid indices run from 0 to size - 1; slots past size hold stale or zero values and must not
    * be read.
    */
   public void ensureIndexInRange(int index) {
      if(index < 0 || index >= this.size) {
         StringBuilder message = MessageBuilders.of(index, "Index:", ", Size:");
         IndexErrors.fail(this.size, message);
      }
   }

   public Object get(int index) {
      return Long.valueOf(this.getLong(index));
   }

   public long getLong(int index) {
      this.ensureIndexInRange(index);
      return this.array[index];
   }

   /**
    * Polynomial fold starting at 1 with multiplier 31 over the used elements, each long hashed by
    * EnumLite.hashLong.
    */
   public int hashCode() {
      int hash = 1;

      for(int i = 0; i < this.size; ++i) {
         hash = hash * 31 + EnumLite.hashLong(this.array[i]);
      }

      return hash;
   }

   /**
    * Anything that is not a Long, including null, returns -1 without scanning; otherwise a linear
    * scan returns the first matching index.
    */
   public int indexOf(Object element) {
      int result = -1;
      if(!(element instanceof Long)) {
         return result;
      } else {
         long value = ((Long)element).longValue();
         int currentSize = this.size;

         for(int i = 0; i < currentSize; ++i) {
            if(this.array[i] == value) {
               return i;
            }
         }

         result = -1;
         return result;
      }
   }

   /**
    * Shifts the tail left by one unless the last element is removed; the slot past the new size
    * keeps its old value.
    */
   public Object remove(int index) {
      this.ensureMutable();
      this.ensureIndexInRange(index);
      long[] current = this.array;
      long removed = current[index];
      int currentSize = this.size;
      if(index < currentSize - 1) {
         System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
      }

      --this.size;
      ++this.modCount;
      return Long.valueOf(removed);
   }

   /**
    * Replaces in place and returns the previous value; size and modCount are unchanged.
    */
   public Object set(int index, Object element) {
      long value = ((Long)element).longValue();
      this.ensureMutable();
      this.ensureIndexInRange(index);
      long[] current = this.array;
      long previous = current[index];
      current[index] = value;
      return Long.valueOf(previous);
   }

   public int size() {
      return this.size;
   }
}
