/*
 * Abstract FusedQueue built on AtomicInteger, in which offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferingSubscriber<T> extends AtomicInteger implements FusedQueue<T> {
   @Override
   public final boolean offer(T t) {
      throw new UnsupportedOperationException("Should not be called!");
   }
}
