/*
 * A timed task that asks the uploader's activity listener to retrieve and upload batches. It
 * passes the caller's callback and this task, wrapped in a BatchUploadCallback.
 */
package unnamed;

public final class BatchRetrievalTask extends TimedTask {

	public final BatchCallback callback;

	public final BatchUploader uploader;

	public BatchRetrievalTask(BatchUploader batchUploader, BatchCallback batchCallback) {
		super(batchUploader, true);
		this.callback = batchCallback;
		this.uploader = batchUploader;
	}

	@Override
	public final void execute() {
		ActivityListener activityListener = this.uploader.activityListener;
		// The uploader's listener must be set before execute runs, or this check fails.
		Preconditions7.checkNotNull(activityListener);
		BatchCallback batchCallback = this.callback;
		activityListener.retrieveAndUploadBatches(new BatchUploadCallback(this, batchCallback));
	}
}
