/*
 * Deferred report task: when run, it builds a fresh ReportRequest, writes config into it, and
 * passes the builder and callback to processor.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final ReportCallback callback;
    public final ReportConfig config;
    public final ReportProcessor processor;

    public ReportRunnable(ReportProcessor processor, ReportConfig config, ReportCallback callback) {
        this.processor = processor;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ReportRequest.Builder builder = ReportRequest.newBuilder();
        // The config is written straight into builder.request, so the builder is made mutable
        // first.
        builder.ensureMutable();
        ReportRequest.setConfig(builder.request, this.config);
        this.processor.process(builder, this.callback);
    }
}
