/*
 * equals and hashCode both throw NullPointerException (throw null) on every call.
 */
package unnamed;

public final class NullEquality {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
