/*
 * Continuation state for the suspended awaitLongPress call. It stores the resumed result, sets the
 * sign bit of label to mark that the call is resuming, and re-enters FlingUtils.awaitLongPress
 * with itself so that the call continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = {1076}, m = "awaitLongPressOrCancellation-rnUCldI", v = 1)
public final class AwaitLongPressContinuation extends ContinuationImpl {
	public int label;
    public Object result;
    public ObjectRef2 down;
    public Pointer pointer;
    public CalendarResultHolder pass;

    @Override
    public final Object invokeSuspend(Object result) {
		
        this.result = result;
        this.label |= Integer.MIN_VALUE;
		
        return FlingUtils.awaitLongPress(null, 0L, this);
    }
	
    public AwaitLongPressContinuation(Continuation continuation) {
        super(continuation);
    }
}
