/*
 * A Function0 that runs one of three jobs, chosen by kind, and casts owner to the type that job
 * needs. Kind 0 loads from an AppConfigRepository. Kind 1 builds a RestoredCarPresenter for a
 * RestoredCarDialog from the app component. Any other kind clears scheduled work for a
 * CleanupTask. If the owner's type does not match the kind, the cast throws ClassCastException.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarPresenter;

public final class TaskRunner2 implements Function0 {
    public final int kind;
    public final Object owner;

    public TaskRunner2(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override 
    public final Object invoke() {

        // Only the default branch sets unit; kinds 0 and 1 return their own value early.
        Unit unit;
        int i = this.kind;
        final Object obj = this.owner;
        switch (i) {
            case 0:
                return ((AppConfigRepository) obj).load();
            case 1:
                Fragment fragment = (RestoredCarDialog) obj;
                AppComponentImpl appComponent = (AppComponentImpl) App.Companion.getAppComponent();
                // Each call creates a new presenter, wired from the app component's providers.
                RestoredCarPresenter presenter = new RestoredCarPresenter(new RestoredCarInteractor(appComponent.storageProvider.get()), appComponent.analyticsProvider.get(), appComponent.routerProvider.get());
                BaseBundle arguments = fragment.getArguments();
                // A dialog without arguments falls back to an empty bundle, and a missing
                // carNumber becomes "", so the presenter's car number is never null.
                if (arguments == null) {
                    arguments = Bundle.EMPTY;
                }
                String carNumber = arguments.getString("carNumber");
                presenter.carNumber = carNumber == null ? "" : carNumber;
                return presenter;
            default:
                CleanupTask cleanupTask = (CleanupTask) this.owner;
                WorkDatabase workDatabase = cleanupTask.workDatabase;
                Context context = cleanupTask.context;
                String str = JobSchedulerUtils.TAG;
                // On API 34 and newer, cancelAll is called on the context's NotificationHelper
                // before any jobs are touched.
                if (Build.VERSION.SDK_INT >= 34) {
                    NotificationHelper.from(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobIds = JobSchedulerUtils.getPendingJobIds(context, jobScheduler);
                // A null or empty list skips cancelling; otherwise each pending job returned for
                // this context is cancelled by its id.
                if (pendingJobIds != null && !pendingJobIds.isEmpty()) {
                    Iterator it = pendingJobIds.iterator();
                    while (it.hasNext()) {
                        JobInfo jobInfo = (JobInfo) it.next();
                        JobSchedulerUtils.cancelJob(jobScheduler, jobInfo.getId());
                    }
                }
                workDatabase.x().y();
                // WorkCleanup runs with the task's config and options only after the scheduler's
                // pending jobs have been cancelled.
                WorkCleanup.cleanup(cleanupTask.config, workDatabase, cleanupTask.options);
                unit = Unit.INSTANCE;
        }

        return unit;
    }
}
