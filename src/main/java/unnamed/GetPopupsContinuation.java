/*
 * Continuation for one suspended getPopups call: resuming stores the value in result and re-enters
 * getPopups with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// unnamed.GetPopupsContinuation
@DebugMetadata(
   c = "ru.syredex.android.main.usecases.GetPopupsUseCase",
   f = "GetPopupsUseCase.kt",
   l = {21, 21},
   m = "getPopups",
   v = 2
)
public final class GetPopupsContinuation extends ContinuationImpl {
    public ListKind L$0;
    public Object result;
    public final GetPopupsUseCase this$0;
    public int label;

    public GetPopupsContinuation(GetPopupsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so getPopups reuses this continuation instead of
        // creating another one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPopups(null, this);
    }
}
