/*
 * Asks the bound upload service for trigger URIs while holding the monitor of resultRef, which
 * waiting threads share. When connected, the record and params go to the binder with a
 * TriggerUrisCallback that holds the same reference, and afterRemoteCall follows. When not
 * connected, or when the call throws RemoteException, the error is logged and every thread waiting
 * on resultRef is woken without a result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestTriggerUrisTask
    implements Runnable {
  public final UploadService service;
  public final AtomicReference resultRef;
  public final SubscriptionRecord callback;
  public final Bundle params;

  public RequestTriggerUrisTask(UploadService service, AtomicReference resultRef, SubscriptionRecord callback, Bundle params) {
    this.service = service;
    this.resultRef = resultRef;
    this.callback = callback;
    this.params = params;
  }

  @Override
  public final void run() {
    var uploadService = this.service;
    var atomicReference = this.resultRef;
    // notifyAll requires owning this monitor, so both failure paths run inside the block.
    synchronized (atomicReference) {
      try {
        var binder = uploadService.serviceBinder;
        if (binder != null) {
          var record = this.callback;
          var bundle = this.params;
          var triggerUrisCallback = new TriggerUrisCallback(uploadService, atomicReference);
          // No notify happens on this path; the callback receives resultRef instead.
          binder.requestTriggerUris(record, bundle, triggerUrisCallback);
          uploadService.afterRemoteCall();
          return;
        }
        Diagnostics diagnostics = uploadService.host.diagnostics;
        MeasurementRuntime.ensureInitialized(diagnostics);
        // When not connected, the failure is logged and waiting threads are woken.
        diagnostics.errorLog.log("Failed to request trigger URIs; not connected to service");
        atomicReference.notifyAll();
      } catch (RemoteException e) {
        Diagnostics diagnostics = uploadService.host.diagnostics;
        MeasurementRuntime.ensureInitialized(diagnostics);
        diagnostics.errorLog.logWithArg(e, "Failed to request trigger URIs; remote exception");
        atomicReference.notifyAll();
      }
    }
  }
}
