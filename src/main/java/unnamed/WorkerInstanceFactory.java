/*
 * Creates workers by reflection. It loads the named class as a ListenableWorker subclass, calls
 * its (Context, WorkerParameters) constructor and rejects an instance whose d field is true.
 * Loading and construction failures are logged with the class name and rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.InvocationTargetException;

public final class WorkerInstanceFactory {
    public static final WorkerInstanceFactory INSTANCE = new WorkerInstanceFactory();

    public final void validateWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
    }

    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class clsAsSubclass;
        try {
            // asSubclass throws ClassCastException for a class that does not extend
            // ListenableWorker, so that case is also logged as an invalid class.
            clsAsSubclass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable th) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Invalid class: ".concat(workerClassName), th);
            throw th;
        }
        ListenableWorker worker;
        try {
            // The worker needs a constructor declared with exactly (Context, WorkerParameters);
            // otherwise NoSuchMethodException is logged and rethrown.
            Object objNewInstance = clsAsSubclass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
            worker = (ListenableWorker) objNewInstance;
        } catch (Throwable th) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Could not instantiate ".concat(workerClassName), th);
            throw th;
        }
        // A worker whose d is true is refused with IllegalStateException instead of being
        // returned.
        if (worker.d) {
            String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + workerClassName
                    + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
            throw new IllegalStateException(message);
        }
        return worker;
    }
}
