/*
 * Orders mixed values first by their ValueType and then, within one type, by the natural order of
 * Boolean, String, Long or Double.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
   public final int compare(Object first, Object second) {
      ValueType firstType = ValueType.of(first);
      ValueType secondType = ValueType.of(second);
      if(firstType == secondType) {
         switch(firstType.ordinal()) {
         case 0:
            return ((Boolean)first).compareTo((Boolean)second);
         case 1:
            return ((String)first).compareTo((String)second);
         case 2:
            return ((Long)first).compareTo((Long)second);
         case 3:
            return ((Double)first).compareTo((Double)second);
         default:
            // A type with an ordinal above 3 has no comparison and raises NullPointerException via
            // throw null.
            throw null;
         }
      } else {
         // Across types the enum order decides, so any Boolean value sorts before any String.
         return firstType.compareTo(secondType);
      }
   }
}
