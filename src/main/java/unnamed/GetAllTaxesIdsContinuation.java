/*
 * Continuation for the suspend method getAllTaxesIds of the stored object. invokeSuspend records
 * the resumed result, sets the sign bit of label, and calls the method again with this object so
 * that it can resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetIdsUseCase", f = "GetIdsUseCase.kt", l = {128}, m = "getAllTaxesIds", v = 2)
public final class GetAllTaxesIdsContinuation extends ContinuationImpl {
    public GetAllTaxesIdsContinuation(FineRepository2 useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    public Object result;
    public int label;
    public final FineRepository2 useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return useCase.getAllTaxesIds(this);
    }
}
