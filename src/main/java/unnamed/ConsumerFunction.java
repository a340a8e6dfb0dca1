/*
 * Adapts a ValueConsumer to a one-argument Kotlin function: invoke passes the value to accept and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function1 {
   public final ValueConsumer consumer;

   public ConsumerFunction(ValueConsumer consumer) {
      this.consumer = consumer;
   }

   @Override
   public final Object invoke(Object value) {
      this.consumer.accept(value);
      return Unit.INSTANCE;
   }
}
