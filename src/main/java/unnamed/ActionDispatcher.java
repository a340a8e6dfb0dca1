/*
 * Adapts a one-argument function call to ActionDispatchers.dispatch: the argument is cast to
 * DispatchedAction, dispatched, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher extends LambdaBase implements Function1 {
   @Override
   public final Object invoke(Object action) {
      ActionDispatchers.dispatch((DispatchedAction) action);
      return Unit.INSTANCE;
   }

   public ActionDispatcher(int arity) {
      super(arity);
   }
}
