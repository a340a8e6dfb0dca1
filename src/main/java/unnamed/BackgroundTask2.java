/*
 * Runnable that switches on a task type: type 0 refreshes a stored installation entry and notifies
 * listeners, and any other type hands the payload to an AppsFlyer SDK routine. For type 0, the
 * entry is read under the static lock plus a cross-process lock. It is then registered or given a
 * new auth token outside those locks, and written back under the same locks. After that, the code
 * updates the FID change listeners, the cached FID and the success or error listeners from the new
 * entry.
 */
package unnamed;

import android.text.TextUtils;

import com.appsflyer.internal.AFa1ySDK;
import com.appsflyer.internal.AFd1zSDK;

import java.io.IOException;
import java.util.HashSet;
import androidx.sqlite.util.ProcessLock;

public final class BackgroundTask2 implements Runnable {
   public final int taskType;
   public final Object payload;

   public BackgroundTask2(int taskType, Object payload) {
      this.taskType = taskType;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      Object payload = this.payload;
      switch (taskType) {
         case 0: {
            // refreshes the stored installation entry and reports the outcome to listeners
            InstallationsService service = (InstallationsService)payload;
            Object lock = InstallationsService.LOCK;
            InstallationEntry entry;
            // The static LOCK serializes in-process access, and the process lock guards the stored
            // entry against other processes. acquire may return null, so release is guarded by a
            // check.
            synchronized (lock) {
               AppHandle app = service.app;
               app.ensureNotDeleted();
               ProcessLock processLock = ProcessLock.acquire(app.context);
               try {
                  entry = service.entryStore.read();
               } finally {
                  if (processLock != null) {
                     processLock.release();
                  }
               }
            }

            boolean fidChanged;
            InstallationEntry updated;
            try {
               InstallationRecord.Status status = entry.getStatus();
               InstallationRecord.Status errorStatus = InstallationRecord.Status.REGISTER_ERROR;
               fidChanged = false;
               // An entry in REGISTER_ERROR or UNREGISTERED state is registered again. Any other
               // entry only needs a new auth token, and only when the current one has expired.
               if (status != errorStatus && entry.getStatus() != InstallationRecord.Status.UNREGISTERED) {
                  if (!service.tokenUtils.isAuthTokenExpired(entry)) {
                     // An unexpired token ends the task here, with no write and no listener calls.
                     return;
                  }
                  updated = service.fetchAuthToken(entry);
               } else {
                  updated = service.registerFid(entry);
               }
            } catch (InstallationsException e) {
               service.notifyError(e);
               return;
            }

            // The write takes the same two locks as the read, so file access is serialized with
            // the other readers and writers.
            synchronized (lock) {
               AppHandle app = service.app;
               app.ensureNotDeleted();
               ProcessLock processLock = ProcessLock.acquire(app.context);
               try {
                  service.entryStore.write(updated);
               } finally {
                  if (processLock != null) {
                     processLock.release();
                  }
               }
            }

            synchronized (service) {
               // Listeners fire when the new entry is registered with a non-empty FID that differs
               // from the old FID, or matches it while the old entry was not registered. Otherwise
               // fidChanged, which is false here, decides. For example, an old entry with no FID
               // and a new registered entry with FID "abc" gives unequal FIDs, so the listeners
               // run.
               if (updated.isRegistered() && !TextUtils.isEmpty(updated.fid) ? !TextUtils.equals(entry.fid, updated.fid) ? true : !entry.isRegistered() : fidChanged) {
                  for (FidChangeListener listener : (HashSet<FidChangeListener>)service.fidListeners) {
                     listener.onFidChanged();
                  }
               }
            }

            // Only a registered entry replaces the cached FID. It is set under the same monitor on
            // service that guards the listener loop.
            if (updated.isRegistered()) {
               String fid = updated.fid;
               synchronized (service) {
                  service.cachedFid = fid;
               }
            }

            // A REGISTER_ERROR result is reported as an InstallationsException. NOT_GENERATED or
            // ATTEMPT_MIGRATION is reported as an IOException. Every other status goes to the
            // success listeners.
            if (updated.getStatus() == InstallationRecord.Status.REGISTER_ERROR) {
               InstallationsException.Status badConfig = InstallationsException.Status.BAD_CONFIG;
               service.notifyError(new InstallationsException());
            } else {
               InstallationRecord.Status status = updated.status;
               if (status != InstallationRecord.Status.NOT_GENERATED && status != InstallationRecord.Status.ATTEMPT_MIGRATION) {
                  service.notifySuccess(updated);
               } else {
                  service.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
               }
            }
            return;
         }
         // Any task type other than 0 casts the payload to AFd1zSDK and passes it to AFa1ySDK.g.
         default:
            AFa1ySDK.g((AFd1zSDK)payload);
            return;
      }
   }
}
