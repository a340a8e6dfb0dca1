/*
 * Bridges a job to a completer: attaching wraps the request in a forwarder that the job calls when
 * it completes.
 */
package unnamed;

public final class JobListenableAdapter implements Completer.FetchSource {

    public final ProfileIdsDeferred job;

    @Override
    public final Object attachCompleter(Completer.FetchRequest fetchRequest) {
        CompletionForwarder forwarder = new CompletionForwarder(fetchRequest);
        this.job.invokeOnCompletion(forwarder);
        // The returned text is only a fixed label.
        return "Job.asListenableFuture";
    }

    public JobListenableAdapter(ProfileIdsDeferred profileIdsDeferred) {
        this.job = profileIdsDeferred;
    }
}
