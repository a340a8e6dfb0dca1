/*
 * Task continuation that carries a fetch timeout and a custom header map. When it is mapped over a
 * Task, it forwards the task and both values to the fetch handler's b method and returns that
 * result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class ConfigFetchContinuation2 implements TaskResultMapper {
   public final com.google.firebase.remoteconfig.internal.c fetchHandler;
   public final long fetchTimeout;
   public final HashMap customHeaders;

   public ConfigFetchContinuation2(com.google.firebase.remoteconfig.internal.c fetchHandler, long fetchTimeout, HashMap customHeaders) {
      this.fetchHandler = fetchHandler;
      this.fetchTimeout = fetchTimeout;
      this.customHeaders = customHeaders;
   }

   @Override
   public final Object map(Task task) {
      return this.fetchHandler.b(task, this.fetchTimeout, this.customHeaders);
   }
}
