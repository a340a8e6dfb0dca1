/*
 * Uses one wrapper type whose target field holds something different depending on the constructor:
 * an OpenHelper for the DatabaseDriver role, a Callable for the FutureCall role, or a main-looper
 * Handler for delayed posting. Each method casts target to the type it needs, so only the methods
 * that match the constructor used will work; the others throw ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public final class DriverFacade implements DatabaseDriver, FutureCall {
    public final Object target;

    public DriverFacade(OpenHelper openHelper) {
        openHelper.getClass();
        this.target = openHelper;
    }

    public DriverFacade(Callable callable) {
        this.target = callable;
    }

    /**
     * Wraps the callable in a TaskFuture, hands that future to ImmediateExecutor.INSTANCE and
     * returns the same object, so the caller observes the callable's outcome through it.
     */
    @Override // unnamed.FutureCall
    public ListenableFuture call() {
        TaskFuture<Object> taskFuture = new TaskFuture<>((Callable) this.target);
        ImmediateExecutor.INSTANCE.execute(taskFuture);
        return taskFuture;
    }

    /**
     * Opens only what the helper is configured for. A helper with no database name accepts only
     * ":memory:", so for example a request for "app.db" reaches SqliteErrors.throwError. A named
     * helper accepts a request equal to its name, or one that matches it after both go through
     * StringsKt.S with '/'.
     */
    @Override // unnamed.DatabaseDriver
    public DatabaseConnection open(String str) {
        str.getClass();
        OpenHelper openHelper = (OpenHelper) this.target;
        String databaseName = openHelper.getDatabaseName();
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                SqliteErrors.throwError(StringTemplates.concat("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(str)) {
            // names differing only in their directory still refer to the same database
            if (!StringsKt.S('/', databaseName, databaseName).equals(StringsKt.S('/', str, str))) {
                Failures.fail("This driver is configured to open a database named '", openHelper.getDatabaseName(), "' but '", str, "' was requested.");
                return null;
            }
        }
        // Every accepted request, an in-memory one included, is served by the helper's writable
        // database.
        return new ConnectionWrapper(openHelper.getWritableDatabase());
    }

    @Override // unnamed.DatabaseDriver
    public boolean hasConnectionPool() {
        return true;
    }

    public void postDelayed2(Runnable runnable, long j) {
        ((Handler) this.target).postDelayed(runnable, j);
    }

    /**
     * Builds the Handler through Handlers.createAsync on the main looper; postDelayed2 and
     * removeCallbacks2 rely on target being this Handler.
     */
    public DriverFacade() {
        this.target = Handlers.createAsync(Looper.getMainLooper());
    }

    public void removeCallbacks2(Runnable runnable) {
        ((Handler) this.target).removeCallbacks(runnable);
    }
}
