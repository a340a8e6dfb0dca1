/*
 * Exposes one shared Extras.Key, built with Boolean.TRUE when the class loads.
 */
package unnamed;

public final class BooleanKeys {
   public static final Extras.Key<Boolean> BOOLEAN_KEY_TRUE;

   static {
      BOOLEAN_KEY_TRUE = new Extras.Key<>(Boolean.TRUE);
   }
}
