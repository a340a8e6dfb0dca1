/*
 * Callback that completes a task source from a status result. onStatus passes the status and
 * Boolean.TRUE to setResultOrException for the stored source, and onCleanup does nothing.
 */
package unnamed;

public final class VisibilityCallback2 extends FusedLocationCallbackStub {
    public final TaskResultSource callback;

    public VisibilityCallback2(TaskResultSource taskResultSource) {
        super();
        this.callback = taskResultSource;
    }

    @Override
    public final void onCleanup() {
    }

    @Override
    public final void onStatus(StatusResult statusResult) {
        TaskResultHelper.setResultOrException(statusResult.status, Boolean.TRUE, this.callback);
    }
}
