/*
 * Runnable that starts the measurement service through the upload service, naming the component by
 * class-name string with the package taken from its app context.
 */
package unnamed;

import android.content.ComponentName;

public final class AppMeasurementServiceStarter implements Runnable {
    public final MeasurementHost host;

    public AppMeasurementServiceStarter(MeasurementHost measurementHost) {
        this.host = measurementHost;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.host.uploadService;
        uploadService.startService(new ComponentName(uploadService.appProvider.context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
