/*
 * Holds the WorkerFactory tag, produced once by ei6.f when the class is initialized.
 */
package unnamed;

public final class WorkerFactoryTags {
    public static final String TAG = ei6.f("WorkerFactory");
}
