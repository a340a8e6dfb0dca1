/*
 * A factory that ignores its argument and returns the value of ExecutorsRegistrar.b.get(), cast to
 * ScheduledExecutorService.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements CleanerFactory {
   @Override
   public final Object create(ScopeArgument var1) {
      return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
   }
}
