/*
 * On each result, removes the event from the owner's request collection unless the event is
 * retained. The removal locks on that collection.
 */
package unnamed;

public final class RequestRemovalListener implements CaptureRequestSource.Callback {

	public final RequestRegistry owner;

	public RequestRemovalListener(RequestRegistry requestRegistry) {
		this.owner = requestRegistry;
	}

	@Override
	public final void onResult(Camera2CaptureSequenceProcessor event) {
		if (!event.retained) {
			RequestRegistry requestRegistry = this.owner;
			synchronized (requestRegistry.requests) {
				requestRegistry.requests.remove(event);
			}
			return;
		}
	}
}
