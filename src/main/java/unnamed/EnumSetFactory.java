/*
 * Wraps an enum array in an EnumEntryList with no further processing.
 */
package unnamed;

public final class EnumSetFactory {
   public static final EnumEntryList fromEnumArray(Enum[] elements) {
      return new EnumEntryList<>(elements);
   }
}
