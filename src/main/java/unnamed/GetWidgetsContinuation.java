/*
 * Resumes the suspending getWidgetsByScreen call of GetWidgetsByScreenUseCase, keeping the resume
 * result and label state between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.feed.network.usecase.GetWidgetsByScreenUseCase", f = "GetWidgetsByScreenUseCase.kt", l = {15}, m = "getWidgetsByScreen", v = 2)
public final class GetWidgetsContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final GetWidgetsByScreenUseCase useCase;

    public GetWidgetsContinuation(GetWidgetsByScreenUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before the call, the first argument goes as null, and
        // getWidgetsByScreen runs with this object as its continuation.
        labelBits |= 0x80000000;
        return useCase.getWidgetsByScreen(null, this);
    }
}
