/*
 * Process-wide store for writing typed values into SharedPreferences. getInstance lazily creates
 * one instance backed by a single-thread executor. setContext schedules a TaskRunnable2 on that
 * executor, but only when preferences is unset and a context is given. Each put method first
 * requests a context if preferences is missing, and drops the write if preferences is still null
 * straight afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreferenceStore {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public static PreferenceStore instance;
    public final ExecutorService executor;
    /**
     * The field is volatile, so a value set on another thread is seen by the put methods without
     * locking.
     */
    public volatile SharedPreferences preferences;

    public PreferenceStore(ExecutorService executorService) {
        this.executor = executorService;
    }

    public static Context getAppContext() {
        // The first call only probes: an IllegalStateException means no registry is available, and
        // null is returned.
        try {
            AppRegistry.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppRegistry registry = AppRegistry.getInstance();
        registry.checkNotDeleted();
        return registry.applicationContext;
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void setContext(Context context) {
        // Once preferences is set, or when the context is null, the call does nothing;
        // synchronized makes concurrent callers pass this check one at a time.
        if (this.preferences == null && context != null) {
            this.executor.execute(new TaskRunnable2(0, this, context));
        }
    }

    public final void putDouble(String str, double d2) {
        if (this.preferences == null) {
            setContext(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        // The double is stored as its raw long bits, so a reader must apply
        // Double.longBitsToDouble to the stored long.
        this.preferences.edit().putLong(str, Double.doubleToRawLongBits(d2)).apply();
    }

    public final void putLong(long j, String str) {
        if (this.preferences == null) {
            setContext(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putLong(str, j).apply();
    }

    public final void putString(String str, String str2) {
        if (this.preferences == null) {
            setContext(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        SharedPreferences sharedPreferences = this.preferences;
        // A null value removes the key instead of storing anything; apply commits without waiting
        // on the caller's thread.
        if (str2 == null) {
            sharedPreferences.edit().remove(str).apply();
        } else {
            sharedPreferences.edit().putString(str, str2).apply();
        }
    }

    public final void putBoolean(String str, boolean z) {
        if (this.preferences == null) {
            setContext(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putBoolean(str, z).apply();
    }
}
