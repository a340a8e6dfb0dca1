/*
 * Continuation object for CameraGraphImpl.acquireSession: invokeSuspend stores the value it is
 * resumed with in result and calls acquireSession again, passing itself, so label and result carry
 * the suspended call's progress.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.camera.camera2.pipe.graph.CameraGraphImpl", f = "CameraGraphImpl.kt", l = {175}, m = "acquireSession", v = 1)
public final class AcquireSessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CameraGraphImpl owner;

    public AcquireSessionContinuation(CameraGraphImpl pc1Var, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = pc1Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells acquireSession that it is resuming with this
        // continuation rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.acquireSession(this);
    }
}
