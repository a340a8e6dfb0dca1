/*
 * Runs an at8 request and posts the outcome to the request's callback through DispatchersHolder's
 * executor: a FinalResultRunnable on success, or an ErrorResultRunnable on failure.
 */
package unnamed;

public final class ProcessingTask implements Runnable {

    public final at8 processor;
    public final at8.b request;

    public ProcessingTask(at8 imageProcessor, at8.b request) {
        this.processor = imageProcessor;
        this.request = request;
    }

    @Override
    public final void run() {
        at8 imageProcessor = this.processor;
        at8.b request = this.request;
        // The callback is fetched before the try, so every error path can report to it.
        ProcessingCallback callback = request.b();
        try {
            imageProcessor.d.d.size();
            request.b();
            DispatchersHolder.getExecutor().execute(new FinalResultRunnable(callback, imageProcessor.a(request)));
        } catch (yi5 e) {
            DispatchersHolder.getExecutor().execute(new ErrorResultRunnable(callback, e));
        } catch (OutOfMemoryError e) {
            // Running out of memory and other runtime failures are wrapped in a yi5 with 0 and a
            // message; any other Error propagates.
            DispatchersHolder.getExecutor().execute(new ErrorResultRunnable(callback, new yi5(0, "Processing failed due to low memory.", e)));
        } catch (RuntimeException e) {
            DispatchersHolder.getExecutor().execute(new ErrorResultRunnable(callback, new yi5(0, "Processing failed.", e)));
        }
    }
}
