/*
 * Callable for one work spec. If the spec is ENQUEUED, it sets it to RUNNING, adds one run
 * attempt, sets stop reason -256 and returns true. Any other current state changes nothing and
 * returns false.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StartWorkCallable implements Callable {
   public final WorkerWrapper owner;

   public StartWorkCallable(WorkerWrapper owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      WorkerWrapper owner = this.owner;
      WorkDao workDao = owner.workDao;
      String workSpecId = owner.workSpecId;
      boolean started;
      if (workDao.getState(workSpecId) == WorkState.ENQUEUED) {
         workDao.setState(WorkState.RUNNING, workSpecId);
         workDao.incrementRunAttemptCount(workSpecId);
         workDao.setStopReason(-256, workSpecId);
         started = true;
      } else {
         started = false;
      }

      return started;
   }
}
