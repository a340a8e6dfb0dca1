package unnamed;

@ContinuationMetadata(c = "ru.syredex.android.profile.dl.usecases.EditDlUseCase", f = "EditDlUseCase.kt", l = {37, 42}, m = "edit", v = 2)
public final class EditDlUseCaseContinuation extends ContinuationBase {

    public long spilledLong;
    public Object result;
    public int labelState;
    public final EditDlUseCase useCase;

    public EditDlUseCaseContinuation(EditDlUseCase editDlUseCase, ContinuationBase continuation) {
        super(continuation);
        this.useCase = editDlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState marks a resumption, so edit() continues from its
        // saved state.
        this.labelState |= Integer.MIN_VALUE;
        return this.useCase.edit(0L, null, null, this);
    }
}
