/*
 * Tracks Android service bindings so each ServiceConnection bound through bindInternal can later
 * be unbound with the object that was registered. A process-wide singleton holds a concurrent map
 * of connections. bindInternal first refuses targets in a stopped package, then records plain
 * connections before binding and drops the record if binding fails or throws. unbindService
 * unbinds through the map and then forgets the entry, while ManagedServiceConnection instances
 * bypass the map on both paths. Unbind errors of the three caught kinds are swallowed, so
 * unbinding twice does not throw.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Guards the one-time creation in getInstance; instance is volatile so the unlocked read sees
     * a fully built object.
     */
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Keyed and valued by the same connection object, so it acts as a concurrent set of the
     * non-ManagedServiceConnection bindings made through bindInternal.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the unlocked check skips the monitor after first creation, and the
     * locked check stops two threads from each creating an instance.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions7.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * Uses the context's class name as the caller label for duplicate warnings and passes no
     * executor, so the three-argument bindService is used.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Managed or untracked connections are unbound as given; only tracked ones go through the
        // map.
        if ((serviceConnection instanceof ManagedServiceConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } else {
            try {
                try {
                    context.unbindService(this.connections.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                // Runs even if unbindService throws an uncaught kind, so a tracked entry never
                // outlives an unbind attempt.
                this.connections.remove(serviceConnection);
            }
        }
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Flag value 2097152 is ApplicationInfo.FLAG_STOPPED. An unknown package falls
                // through to the bind attempt instead of failing here.
                if ((PackageManagerProvider.from(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!(serviceConnection instanceof ManagedServiceConnection)) {
            ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap = this.connections;
            // A connection already present stays mapped to its first object. Rebinding the same
            // instance logs nothing; only a distinct but equal object triggers the warning below.
            ServiceConnection putIfAbsent = concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            boolean bound;
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload exists only from API 29, so older devices and calls
                // without an executor use the three-argument form.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, flags);
                } else {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                }
                if (!bound) {
                    // Two-argument remove deletes the entry only while it still maps to this exact
                    // object.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
                return bound;
            } catch (Throwable th) {
                // Undo the registration on any throwable, then rethrow it unchanged.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        } else {
            // ManagedServiceConnection is bound without being recorded, matching unbindService's
            // direct path.
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                return context.bindService(intent, serviceConnection, flags);
            }
            return context.bindService(intent, flags, executor, serviceConnection);
        }
    }
}
