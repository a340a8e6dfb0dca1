/*
 * Saves the state of a suspending payee-info lookup between suspensions. On resumption
 * invokeSuspend stores the incoming value in result, flags label and calls fetchPayeeInfo again
 * with this object as its continuation.
 */
package unnamed;

@vm2(c = "ru.syredex.android.prepay.usecase.GetPayeeInfoUseCase", f = "GetPayeeInfoUseCase.kt", l = 12, m = "getSuspend", v = 2)
public final class GetPayeeInfoUseCaseContinuation extends sa2 {
    public int label;
    public Object result;
    public final PayeeInfoUseCase this$0;

    public GetPayeeInfoUseCaseContinuation(PayeeInfoUseCase payeeInfoUseCase, sa2 continuation) {
        super(continuation);
        this.this$0 = payeeInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPayeeInfo(null, this);
    }
}
