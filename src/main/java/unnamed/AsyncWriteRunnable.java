/*
 * Builds a fresh write request when run, applies the stored metadata to it, and passes the builder
 * with the callback to the batch writer.
 */
package unnamed;

public final class AsyncWriteRunnable implements Runnable {
	public final BatchWriter writer;
	public final RequestMetadata metadata;
	public final WriteCallback callback;

	public AsyncWriteRunnable(BatchWriter batchWriter, RequestMetadata requestMetadata, WriteCallback writeCallback) {
		this.writer = batchWriter;
		this.metadata = requestMetadata;
		this.callback = writeCallback;
	}

	@Override
	public final void run() {
		BatchWriter batchWriter = this.writer;
		// getClass acts as a null check on the writer before any request is built.
		batchWriter.getClass();
		WriteRequest.Builder builder = WriteRequest.newBuilder();
		// copyOnWrite is called before applyMetadata edits the builder's instance directly.
		builder.copyOnWrite();
		WriteRequest.applyMetadata(builder.instance, this.metadata);
		batchWriter.write(builder, this.callback);
	}
}
