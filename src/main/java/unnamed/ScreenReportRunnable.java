/*
 * Sends the current screen record to a connected upload service and then records activity. If
 * there is no connector, or the remote call throws RemoteException, it writes to the diagnostics
 * error log instead.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ScreenReportRunnable implements Runnable {

	public final FileRecord screenInfo;

	public final UploadService tracker;

	public ScreenReportRunnable(UploadService uploadService, FileRecord fileRecord) {
		this.screenInfo = fileRecord;
		// A null service fails at construction rather than when the runnable runs.
		Objects.requireNonNull(uploadService);
		this.tracker = uploadService;
	}

	@Override
	public final void run() {
		UploadService uploadService = this.tracker;
		UploadConnector uploadConnector = uploadService.connector;
		MeasurementRuntime measurementRuntime = uploadService.runtime;
		if (uploadConnector == null) {
			Diagnostics diagnostics = measurementRuntime.diagnostics;
			// Diagnostics must be initialized before its error log is used.
			MeasurementRuntime.ensureInitialized(diagnostics);
			diagnostics.errorLog.log("Failed to send current screen to service");
			return;
		}
		try {
			FileRecord fileRecord = this.screenInfo;
			if (fileRecord == null) {
				// A null record still reports, with null name and key and a zero timestamp,
				// alongside the package name.
				uploadConnector.setCurrentScreen(null, null, measurementRuntime.context.getPackageName(), 0L);
			} else {
				uploadConnector.setCurrentScreen(fileRecord.name, fileRecord.key, measurementRuntime.context.getPackageName(), fileRecord.timestamp);
			}
			// Reached only after setCurrentScreen returns without throwing.
			uploadService.recordActivity();
		} catch (RemoteException e) {
			Diagnostics diagnostics2 = uploadService.runtime.diagnostics;
			MeasurementRuntime.ensureInitialized(diagnostics2);
			diagnostics2.errorLog.logWithCause(e, "Failed to send current screen to the service");
		}
	}
}
