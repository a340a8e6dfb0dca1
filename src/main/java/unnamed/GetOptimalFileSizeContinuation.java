/*
 * Continuation holding one suspended getOptimalFileSize call of the use case; when resumed it
 * stores the incoming value in result and calls getOptimalFileSize again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// unnamed.GetOptimalFileSizeContinuation
@DebugMetadata(
   c = "ru.syredex.android.common.usecases.GetOptimalLogFileUseCase",
   f = "GetOptimalLogFileUseCase.kt",
   l = {54, 56, 58, 60},
   m = "getOptimalFileSize",
   v = 2
)
public final class GetOptimalFileSizeContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public final GetOptimalLogFileUseCase this$0;
    public int label;

    public GetOptimalFileSizeContinuation(GetOptimalLogFileUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered function this continuation is being resumed,
        // so it reuses it rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOptimalFileSize(0, this);
    }
}
