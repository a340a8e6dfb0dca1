/*
 * Resets a host and asks it to redraw. It clears pendingState, resets and then refreshes the
 * host's controller, dispatches updates, and always returns TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResetAndRefreshTask implements Function0 {
   public final Host target;

   public ResetAndRefreshTask(Host target) {
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Host host = this.target;
      host.pendingState = null;
      HostControllers.controllerOf(host).reset();
      HostControllers.controllerOf(host).refresh();
      HostUpdates.dispatch(host);
      return Boolean.TRUE;
   }
}
