/*
 * Keeps the progress of a suspended onSyncCompleted call; invokeSuspend records the resumed value
 * and calls onSyncCompleted again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// unnamed.OnSyncCompletedContinuation
@DebugMetadata(
   c = "ru.syredex.android.common.network.preload.FineSyncModel",
   f = "FineSyncModel.kt",
   l = {103, 108},
   m = "onSyncCompleted",
   v = 2
)
public final class OnSyncCompletedContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public final FineSyncModel this$0;
    public int label;

    public OnSyncCompletedContinuation(FineSyncModel model, ContinuationImpl completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the sign bit lets onSyncCompleted recognise an existing continuation and resume
        // it, instead of starting a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onSyncCompleted(null, this);
    }
}
