/*
 * Supplies an Object on demand; the nested Predicate tests a condition that takes no arguments.
 */
package unnamed;

public interface Provider3 {
   Object provide();

   interface Predicate {
      boolean test();
   }
}
