/*
 * Batch task that, when executed, registers the stored measurement event listener on the
 * uploader's service, checking first that the service is non-null.
 */
package unnamed;

public final class MeasurementListenerRegistration extends BatchTask {
    public final MeasurementEventListener listener;
    public final BatchUploader manager;

    public MeasurementListenerRegistration(BatchUploader batchUploader, MeasurementEventListener measurementEventListener) {
        super(batchUploader, true);
        this.listener = measurementEventListener;
        this.manager = batchUploader;
    }

    @Override
    public final void execute() {
        // The service is read at execute time, not when the task is built.
        BatchService service = this.manager.service;
        Checks.checkNotNull(service);
        service.registerOnMeasurementEventListener(this.listener);
    }
}
