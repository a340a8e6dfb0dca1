/*
 * Function reference that builds WorkManager's scheduler list from six arguments: context,
 * configuration, task executor, database, trackers and processor. It creates a job service
 * scheduler, enables SystemJobService and logs that. It then returns a list of that scheduler
 * followed by a constraint scheduler, which launches work through the processor and executor.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WorkSchedulersFactory extends FunctionReferenceImpl implements SixArgFunction {
   /**
    * Singleton reference with arity 6 that points at SchedulerFactories.createSchedulers. The
    * signature string records the declared parameter and return types.
    */
   public static final WorkSchedulersFactory FACTORY = new WorkSchedulersFactory(6, SchedulerFactories.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

   @Override
   public final Object apply(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
      Context context = (Context)p0;
      Configuration configuration = (Configuration)p1;
      TaskExecutor taskExecutor = (TaskExecutor)p2;
      WorkDatabase database = (WorkDatabase)p3;
      Trackers trackers = (Trackers)p4;
      WorkScheduler processor = (WorkScheduler)p5;
      String tag = SchedulerLog.TAG;
      JobServiceScheduler jobScheduler = new JobServiceScheduler(context, database, configuration);
      // The service component is enabled before the list is returned, so the system can start it
      // for jobs this scheduler submits.
      ComponentToggler.setComponentEnabled(context, SystemJobService.class, true);
      WorkLogger.get().debug(tag, "Created SystemJobScheduler and enabled SystemJobService");
      // The list order is fixed: the job scheduler first, then the constraint scheduler.
      return ListUtils.listOf(new SchedulerBackend[]{jobScheduler, new ConstraintScheduler(context, configuration, trackers, processor, new WorkLauncher(processor, taskExecutor), taskExecutor)});
   }

   public WorkSchedulersFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
