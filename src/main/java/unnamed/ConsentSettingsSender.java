/*
 * A Runnable that sends one consent-settings payload to the upload service's measurement service
 * when run. It logs a failure when no service is bound at that moment or when the remote call
 * throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ConsentSettingsSender implements Runnable {

    public final ConsentSettingsData payload;

    public final UploadService consentClient;

    public ConsentSettingsSender(UploadService uploadService, ConsentSettingsData consentSettingsData) {
        this.payload = consentSettingsData;
        // A null upload service is rejected here, at construction, rather than later when run
        // executes.
        Objects.requireNonNull(uploadService);
        this.consentClient = uploadService;
    }

    @Override
    public final void run() {
        UploadService consentClient = this.consentClient;
        // The service and runtime are read when run executes, so whichever service is bound at
        // that moment is used.
        MeasurementService service = consentClient.service;
        MeasurementRuntime runtime = consentClient.runtime;
        if (service == null) {
            Diagnostics diagnostics = runtime.diagnostics;
            // Diagnostics are initialized before their logger is used, in both failure paths.
            MeasurementRuntime.ensureInitialized(diagnostics);
            diagnostics.logger.log("Failed to send consent settings to service");
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            service.setConsentSettings(this.payload);
            // Reached only after setConsentSettings returns normally; a RemoteException skips this
            // notification.
            consentClient.onServiceCalled();
            return;
        } catch (RemoteException e) {
            Diagnostics diagnostics = runtime.diagnostics;
            MeasurementRuntime.ensureInitialized(diagnostics);
            diagnostics.logger.logWithCause(e, "Failed to send consent settings to the service");
            return;
        }
    }
}
