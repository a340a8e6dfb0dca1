/*
 * Continuation for the model's getFineOrOrderUinInfo suspend function; on resume it stores the
 * incoming value in result and calls that function again with itself as the continuation.
 */
package unnamed;

import ru.syredex.android.uin.PayByUinModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// unnamed.PayByUinInfoContinuation
@DebugMetadata(
   c = "ru.syredex.android.uin.PayByUinModel",
   f = "PayByUinModel.kt",
   l = {203, 204, 207},
   m = "getFineOrOrderUinInfo",
   v = 2
)
public final class PayByUinInfoContinuation extends ContinuationImpl {
    public boolean Z$0;
    public String L$1;
    public String L$0;
    public Object result;
    public final PayByUinModel this$0;
    public int label;

    public PayByUinInfoContinuation(PayByUinModel model, ContinuationImpl completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption, so the function continues with this
        // continuation's state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFineOrOrderUinInfo(null, false, null, this);
    }
}
