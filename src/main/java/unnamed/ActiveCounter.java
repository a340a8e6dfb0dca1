/*
 * Counts active users on a shared CounterHost: start adds one to its activeCount, and stop takes
 * one away.
 */
package unnamed;

public final class ActiveCounter implements ActiveCallback {
   public final CounterHost $receiver;

   public ActiveCounter(CounterHost $receiver) {
      this.$receiver = $receiver;
   }

   @Override
   public final void start() {
      this.$receiver.activeCount++;
   }

   @Override
   public final void stop() {
      this.$receiver.activeCount--;
   }
}
