/*
 * Resolves a ColumnKey to a ColumnValue by looking up the key's Bounds entry in the map and
 * letting the key combine its lower and upper values with the stored factory.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class ColumnResolver implements Function1 {
   public final HashMap map;
   public final EventDispatcher3 factory;

   public ColumnResolver(HashMap map, EventDispatcher3 factory) {
      this.map = map;
      this.factory = factory;
   }

   @Override
   public final Object invoke(Object value) {
      ColumnKey key = (ColumnKey) value;
      key.getClass();
      Object found = this.map.get(key);
      if (found != null) {
         ColumnBindings.Bounds bounds = (ColumnBindings.Bounds)found;
         ColumnValue lower = bounds.lower;
         ColumnValue upper = bounds.upper;
         ColumnValue resolved = key.resolve(this.factory, lower, upper);
         resolved.getClass();
         return resolved;
      }
      // A key with no map entry reaches Failures.fail instead of producing a resolved value.
      Failures.fail("Required value was null.");
      return null;
   }
}
