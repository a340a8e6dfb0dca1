/*
 * Releases one reference to a reference-counted detector session and then reports completion. run
 * decrements the session's count, which must not drop below zero. The last release frees the
 * native detector under the detector's lock, posts a barcode close event carrying the document
 * type and options to the main-thread executor, and marks the session not loaded. Every run, last
 * or not, clears both registries and completes the callback with null.
 */
package unnamed;

public final class CloseTask implements Runnable {

    public final RefCountedTask session;
    public final Callback7 callback;

    public CloseTask(RefCountedTask session, Callback7 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RefCountedTask session = this.session;
        Callback7 callback = this.callback;
        int remaining = session.refCount.decrementAndGet();
        // The state check fails when the count drops below zero, meaning releases outnumber
        // acquisitions.
        StatePreconditions.checkState(remaining >= 0);
        if (remaining == 0) {
            // Reached only when the count reaches zero. The session is cast to ImageMetadata, so
            // any other RefCountedTask type fails here.
            ImageMetadata detector = (ImageMetadata) session;
            synchronized (detector) {
                detector.nativeDetector.release();
                // closed is a static field, so this flag is shared by every ImageMetadata
                // instance.
                ImageMetadata.closed = true;
                FrameBuilder builder = new FrameBuilder();
                DocumentType2 docType =
                        detector.isThick ? DocumentType2.TYPE_THICK : DocumentType2.TYPE_THIN;
                EventLogger metricRecorder = detector.logger;
                builder.type = docType;
                SnilsVerifier descriptorBuilder = new SnilsVerifier();
                descriptorBuilder.options = BarcodeScannerUtils.convert(detector.options);
                builder.descriptor = new FrameDescriptor(descriptorBuilder);
                FrameResult metadata = new FrameResult(builder, 0);
                LogEventType eventType = LogEventType.ON_DEVICE_BARCODE_CLOSE;
                String remoteModel = metricRecorder.getVersion();
                MainThreadExecutor2.INSTANCE.execute(new ConfigLocaleRunnable(metricRecorder, metadata, eventType, remoteModel));
            }
            session.loaded.set(false);
        }
        ResourceRegistry.entries.clear();
        InstanceRegistry.entries.clear();
        callback.complete(null);
    }
}
