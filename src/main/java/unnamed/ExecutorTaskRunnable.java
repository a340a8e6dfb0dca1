/*
 * When run, it hands the command, wrapped in a CallbackRunnable together with the error callback,
 * to the dispatcher's executor. So run itself only passes the wrapped work along.
 */
package unnamed;

public final class ExecutorTaskRunnable implements Runnable {
   public final TaskDispatcher this$0;
   public final Runnable $command;
   public final LoaderErrorHandler $errorCallback;

   public ExecutorTaskRunnable(TaskDispatcher dispatcher, Runnable command, LoaderErrorHandler errorCallback) {
      super();
      this.this$0 = dispatcher;
      this.$command = command;
      this.$errorCallback = errorCallback;
   }

   @Override
   public final void run() {
      this.this$0.executor.execute((Runnable)(new CallbackRunnable(this.$command, this.$errorCallback)));
   }
}
