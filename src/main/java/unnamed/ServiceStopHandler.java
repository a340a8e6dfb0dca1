/*
 * Location callback adapter that completes a task through the first callback, using the result's
 * status and no value. It unregisters the second callback's listener once finished.
 */
package unnamed;

public final class ServiceStopHandler extends FusedLocationCallbackStub {
   public final Callback7 first;
   public final LocationCallbackStub second;

   public ServiceStopHandler(Callback7 first, LocationCallbackStub second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onResult(StatusResult result) {
      TaskResultHelper.completeTask(result.status, null, this.first);
   }

   @Override
   public final void onFinished() {
      this.second.unregisterListener();
   }
}
