/*
 * Adapter that wraps every display event it receives in a RemoteServiceProxy2 and passes it to the
 * callback given at construction.
 */
package unnamed;

public final class DisplayEventForwarder extends DisplayEventBase {
    public final ResultCallback6 listener;

    public DisplayEventForwarder(DisplayHost displayHost, ResultCallback6 resultCallback6) {
        this.listener = resultCallback6;
    }

    @Override
    public final void onDisplayEvent(DisplayEvent event) {
        this.listener.onResult(new RemoteServiceProxy2(event));
    }
}
