/*
 * Shared constants and small helpers for a coded byte reader: a UTF-8 charset, a shared empty byte
 * array, a null check and a long hash, plus marker interfaces for numbered values and for lists
 * that can be frozen.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ByteUtil {
   public interface Marker {
   }
   
   public interface Numbered {
      public int getNumber();
      
   }
   
   public interface NumberedSet<T extends Numbered> {
   }
   
   public interface ProtoList<E> extends List<E>, RandomAccess {
      public boolean isMutable();
      
      public ProtoList<E> withCapacity(int capacity);
      
      public void makeImmutable();
   }
   
   public static interface IntegerList extends ProtoList<Integer> {
   }
   
   public static final Charset UTF_8_2;
   public static final byte[] EMPTY_BYTE_ARRAY;

   static {
      // The other charsets are only looked up, not kept.
      Charset.forName("US-ASCII");
      UTF_8_2 = Charset.forName("UTF-8");
      Charset.forName("ISO-8859-1");
      EMPTY_BYTE_ARRAY = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
      // A reader over the empty array must accept a zero limit.
      CodedReader.ArrayReader reader = new CodedReader.ArrayReader(EMPTY_BYTE_ARRAY, 0, 0, false);
      try {
         reader.pushLimit(0);
      } catch (InvalidDataException e) {
         // Failure here is a setup error, so the checked exception is rethrown unchecked and class
         // initialisation fails.
         throw new IllegalArgumentException(e);
      }
   }
   
   public static void checkNotNull(Object obj, String message) {
      if (obj == null) {
         Logger2.throwNpe(message);
      }
   }
   
   public static int hashLong(long lhs) {
      // Folds the high 32 bits into the low ones, as Long.hashCode does; e.g. 0x100000001 gives
      // 0x100000000, which truncates to 0.
      return (int) (lhs ^ (lhs >>> 32));
   }
}
