/*
 * Kotlin predicate that returns Boolean true only for a null argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullCheckPredicate implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return Boolean.valueOf(value == null);
   }
}
