/*
 * Fetches user properties from a connected remote upload service and publishes the result in a
 * shared AtomicReference that another thread waits on. The reference also serves as the monitor:
 * run holds its lock while fetching, stores either the fetched properties or an empty list, and
 * notifies one waiter on every exit path, including when an exception escapes. When there is no
 * connector, or the call raises a RemoteException, it logs the failure and stores an empty list.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
    public final SubscriptionRecord callback;
    public final boolean includeInternal;
    public final UploadService connection;
    public final String packageName;
    public final String propertyName;
    public final AtomicReference resultHolder;

    public UserPropertiesFetchTask(UploadService uploadService, AtomicReference atomicReference, String str, String str2, SubscriptionRecord subscriptionRecord, boolean z) {
        this.resultHolder = atomicReference;
        this.packageName = str;
        this.propertyName = str2;
        this.callback = subscriptionRecord;
        this.includeInternal = z;
        this.connection = uploadService;
    }

    @Override
    public final void run() {
        // Waiters must synchronize and wait on this same reference; notify also requires holding
        // this lock.
        synchronized (this.resultHolder) {
            try {
                try {
                    // keeps the RemoteException handler reachable for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    UploadService connection = this.connection;
                    UploadConnector uploadConnector = connection.connector;
                    if (uploadConnector == null) {
                        AdLogger adLogger = connection.host.diagnostics;
                        AdAnalytics.requireNonNull(adLogger);
                        adLogger.logger.log("(legacy) Failed to get user properties; not connected to service", null, this.packageName, this.propertyName);
                        // Storing an empty list gives the waiter a non-null result even when the
                        // call could not be made.
                        this.resultHolder.set(Collections.EMPTY_LIST);
                    } else {
                        if (TextUtils.isEmpty(null)) {
                            this.resultHolder.set(uploadConnector.fetchProperties(this.packageName, this.propertyName, this.includeInternal, this.callback));
                        } else {
                            this.resultHolder.set(uploadConnector.fetchLegacyProperties(null, this.packageName, this.propertyName, this.includeInternal));
                        }
                        // release is reached only after a fetch that returned without throwing.
                        connection.release();
                    }
                } catch (RemoteException e) {
                    AdLogger adLogger2 = this.connection.host.diagnostics;
                    AdAnalytics.requireNonNull(adLogger2);
                    adLogger2.logger.log("(legacy) Failed to get user properties; remote exception", null, this.packageName, e);
                    this.resultHolder.set(Collections.EMPTY_LIST);
                }
            } catch (Throwable th) {
                // Notifies before rethrowing, so a waiter is not left blocked when the fetch fails
                // unexpectedly.
                this.resultHolder.notify();
                throw th;
            }
            this.resultHolder.notify();
        }
    }
}
