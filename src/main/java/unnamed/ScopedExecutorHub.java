/*
 * Wraps an executor with a lock, a per-thread flag and a controller. It also builds a child task
 * scope from the given scope's context plus a new supervisor job and a dispatcher backed by that
 * controller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ScopedExecutorHub {
   public final TaskScope scope;
   public final Executor executor;
   public final Lock lock;
   public final ThreadLocal<Boolean> insideExecutor;
   public final ExecutorController controller;
   public final TaskScope childScope;

   public ScopedExecutorHub(TaskScope scope, Executor executor, TaskDispatcher dispatcher) {
      this.scope = scope;
      this.executor = executor;
      new Handler(Looper.getMainLooper());
      this.lock = new Lock(executor);
      this.insideExecutor = new ThreadLocal<>();
      // The controller receives this hub before childScope is assigned, so it cannot rely on
      // childScope while it is being constructed.
      this.controller = new ExecutorController(this);
      TaskDispatcher controllerDispatcher = ExecutorDispatchers.from(this.controller);
      this.childScope = TaskScopes.create(scope.context.plus(SupervisorJobs.create()).plus(controllerDispatcher));
   }
}
