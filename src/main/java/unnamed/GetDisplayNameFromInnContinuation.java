package unnamed;

@vm2(c = "ru.syredex.android.fines.details.usecases.GetFineUseCase", f = "GetFineUseCase.kt", l = {156}, m = "getDisplayNameFromInn", v = 2)
public final class GetDisplayNameFromInnContinuation extends sa2 {

    public int label;

    public Object result;

    public Long inn;

    public final GetFineUseCase useCase;

    public GetDisplayNameFromInnContinuation(GetFineUseCase useCase, sa2 continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumed call, so getDisplayNameFromInn continues from label instead
        // of starting again.
        label |= Integer.MIN_VALUE;
        return useCase.getDisplayNameFromInn(null, null, this);
    }
}
