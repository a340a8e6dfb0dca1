/*
 * Holds one value per thread. The thread whose id equals MainThreadId.value uses the plain value
 * field, and every other thread uses an entry in a ValueMap kept in an AtomicReference. Reads from
 * other threads take no lock. Writes take lock, so two threads adding their first entries cannot
 * replace each other's map.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextValue <T> {
   public final AtomicReference<ValueMap> states;
   public T value;
   public final Object lock;


   public ContextValue() {
      super();
      this.states = new AtomicReference<>(ContentUtils.EMPTY_SPARSE_ARRAY);
      this.lock = new Object();
   }

   public T get() {
      long threadId = ThreadIdHolder.current();
      if (threadId == MainThreadId.value) {
         return this.value;
      } else {
         ValueMap threadStates = (ValueMap)this.states.get();
         int index = threadStates.indexOf(threadId);
         // A thread that never called set gets null.
         return index >= 0 ? (T) threadStates.values[index] : null;
      }
   }

   public void set(final T value) {
      long threadId = ThreadIdHolder.current();
      if (threadId == MainThreadId.value) {
         this.value = value;
         return;
      }
      synchronized (this.lock) {
         ValueMap threadStates = (ValueMap)this.states.get();
         int index = threadStates.indexOf(threadId);
         if (index >= 0) {
            threadStates.values[index] = value;
            return;
         }
         // A thread's first write publishes a new map with its entry added; a thread that already
         // has an entry overwrites it in place instead.
         this.states.set(threadStates.withValue(threadId, value));
      }
   }
}
