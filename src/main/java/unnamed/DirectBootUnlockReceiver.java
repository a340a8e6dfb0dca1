/*
 * One-shot broadcast receiver. On the first broadcast it unregisters itself, runs the given task
 * on the executor, and passes the task's future to the result future through setFrom. The shared
 * AtomicBoolean keeps the task from running twice when several broadcasts arrive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootUnlockReceiver extends BroadcastReceiver
{
    public final AtomicBoolean registered;
    public final Context context;
    public final ResultFuture callback;
    public final DriverFacade task;
    public final Executor executor;

    public DirectBootUnlockReceiver(AtomicBoolean atomicBoolean, Context context, ResultFuture resultFuture, DriverFacade driverFacade, Executor executor)
    {
        super();
        this.registered = atomicBoolean;
        this.context = context;
        this.callback = resultFuture;
        this.task = driverFacade;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // compareAndSet lets only the first delivery through, and later deliveries do nothing.
        if (registered.compareAndSet(false, true))
        {
            Context context2 = this.context;
            try
            {
                context2.unregisterReceiver(this);
            }
            catch (IllegalArgumentException e)
            {
                // Unregistering throws if the receiver is no longer registered. The failure is
                // logged and the task still runs.
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            AbstractResultFuture future = callback;
            DriverFacade callable = task;
            Executor executor = this.executor;
            TaskFuture taskFuture = new TaskFuture<>();
            // The callable is wrapped in the future's own task before the future is handed to the
            // executor.
            taskFuture.task = taskFuture.new CallableTask(callable);
            executor.execute(taskFuture);
            future.setFrom(taskFuture);
        }
    }
}
