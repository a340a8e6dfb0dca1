/*
 * Suspension frame for getDLList. On resume it records the result and calls the use case's loadDls
 * again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.syredex.android.fines.usecase.GetFinesTabsUseCase;

@DebugMetadata(
    c = "ru.syredex.android.fines.usecase.GetFinesTabsUseCase",
    f = "GetFinesTabsUseCase.kt",
    l = {63},
    m = "getDLList",
    v = 2)
public final class GetFinesTabsDlListContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final GetFinesTabsUseCase useCase;

    public GetFinesTabsDlListContinuation(GetFinesTabsUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label tells loadDls that it is resuming with this frame rather than
        // starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadDls(this);
    }

}
