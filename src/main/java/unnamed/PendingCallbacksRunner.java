/*
 * Invokes each callback in the shared PendingCallbacks list in order, then empties the list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PendingCallbacksRunner implements Runnable {
   @Override
   public final void run() {
      ArrayList callbacks = PendingCallbacks.callbacks;
      // The size is read once, so callbacks appended while the loop runs are cleared without being
      // invoked.
      int size = callbacks.size();
      int i = 0;

      while(i < size) {
         Object callback = callbacks.get(i);
         i++;
         ((Function0)callback).invoke();
      }

      callbacks.clear();
   }
}
