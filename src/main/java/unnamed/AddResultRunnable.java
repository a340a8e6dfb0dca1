/*
 * Pairs a manager with one request so both can run later as a Runnable; run hands the request to
 * the manager and appends the outcome to its results collection.
 */
package unnamed;

public final class AddResultRunnable implements Runnable {
    public final RequestManager manager;
    public final PendingRequest request;

    public AddResultRunnable(RequestManager manager, PendingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        PendingRequest request = this.request;
        RequestManager manager = this.manager;
        RequestResult result = manager.process(request);
        // process may return null; nothing is added then, so this path never puts null into
        // results.
        if (result != null) {
            manager.results.add(result);
        }
    }
}
