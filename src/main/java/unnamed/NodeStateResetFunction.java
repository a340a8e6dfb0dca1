/*
 * Shared one-argument lambda that switches a NodeState off: an enabled state is set to disabled, a
 * disabled one is left as it is, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NodeStateResetFunction extends Lambda implements Function1 {

   public static final NodeStateResetFunction INSTANCE = new NodeStateResetFunction(1);

   public NodeStateResetFunction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object o) {
      NodeState state = (NodeState) o;
      // The check avoids calling setEnabled when the value would not change.
      if (state.isEnabled()) {
         state.setEnabled(false);
      }

      return Unit.INSTANCE;
   }
}
