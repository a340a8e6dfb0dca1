/*
 * Sends or clears one user property on the upload service's connector, then flushes the service's
 * queue, so a set and its flush run together as a single queued task.
 */
package unnamed;

public final class SetUserPropertyTask implements Runnable {
    public final SubscriptionRecord record;
    public final boolean clearExisting;
    public final UserAttribute attribute;
    public final UploadService service;

    public SetUserPropertyTask(UploadService service, SubscriptionRecord record, boolean clearExisting, UserAttribute attribute) {
        this.record = record;
        this.clearExisting = clearExisting;
        this.attribute = attribute;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UploadService uploadService = this.service;
        UploadConnector uploadConnector = uploadService.connector;
        // Without a connector the property is logged as discarded, and the queue is not flushed.
        if (uploadConnector == null) {
            EventLogger logger = uploadService.app.logger;
            Diagnostics.ensureInitialized(logger);
            logger.sink.log("Discarding data. Failed to set user property");
            return;
        }
        // When clearExisting is set, null is sent in place of the attribute; the record is sent
        // either way.
        uploadService.sendUserProperty(uploadConnector, this.clearExisting ? null : this.attribute, this.record);
        uploadService.flushQueue();
    }
}
