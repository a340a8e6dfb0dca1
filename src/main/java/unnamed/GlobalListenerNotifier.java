/*
 * Function that passes each value to every listener in the shared registry, in list order, and
 * returns Unit. It holds the registry lock for the whole loop.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalListenerNotifier implements Function1 {
   @Override
   public final Object invoke(Object value) {
      synchronized (ListenerRegistry.lock) {
         List<? extends Function1<Object, Unit>> listeners = ListenerRegistry.listeners;
         int size = listeners.size();

         for (int index = 0; index < size; ++index) {
            listeners.get(index).invoke(value);
         }
      }

      return Unit.INSTANCE;
   }
}
