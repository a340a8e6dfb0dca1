/*
 * Holds the suspended state of awaitDragOrCancellation (host, tracker, resumed result and state
 * label); invokeSuspend stores the resumed value and re-enters FlingUtils.awaitDrag with this
 * object as its continuation.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = {1159}, m = "awaitDragOrCancellation-rnUCldI", v = 1)
public final class DragGestureContinuation extends ContinuationImpl {
    public ViewHost host;
    public TouchTracker tracker;
    public Object result;
    public int label;

    public DragGestureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of the state and marks this call as a resumption
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return FlingUtils.awaitDrag(null, 0L, this);
    }
}
