/*
 * Runs once a work item's future finishes: it reads whether to reschedule, drops the scheduler's
 * entry for that work if it is still this wrapper, and tells every listener the outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class ScheduleRunnable implements Runnable {

    public final WorkScheduler scheduler;
    public final Completer.SafeFuture future;
    public final WorkerWrapper wrapper;

    public ScheduleRunnable(WorkScheduler workScheduler, Completer.SafeFuture safeFuture, WorkerWrapper workerWrapper) {
        this.scheduler = workScheduler;
        this.future = safeFuture;
        this.wrapper = workerWrapper;
    }

    @Override
    public final void run() {
        // Defaults to true, so an interrupted or failed future still asks for a reschedule.
        boolean z = true;
        try {
            z = ((Boolean) this.future.delegate.get()).booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
        }
        // The lock keeps the wrapper check, the removal and the listener calls together with
        // respect to other code holding it.
        synchronized (this.scheduler.lock) {
            WorkGenerationalId generationalId = WorkSpecIds.generationalId(this.wrapper.workSpec);
            String workSpecId = generationalId.getWorkSpecId();
            // The identity check leaves a newer wrapper for the same id in place; only this run's
            // own entry is removed.
            if (this.scheduler.getWrapper(workSpecId) == this.wrapper) {
                this.scheduler.removeWrapper(workSpecId);
            }
            Logger.get().debug(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + z);
            ArrayList listeners = this.scheduler.listeners;
            int size = listeners.size();
            int i = 0;
            // Listeners are called by index while the lock is still held.
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((CheckListener) listener).onCheckedChanged(generationalId, z);
            }
        }
    }
}
