/*
 * Reports whether bounds exist; EMPTY is a shared rectangle whose four coordinates are all NaN.
 */
package unnamed;

public interface BoundsProvider {
   boolean hasBounds();

   final class Constants {
      public static final FocusRect EMPTY;

      static {
         EMPTY = new FocusRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
      }
   }
}
