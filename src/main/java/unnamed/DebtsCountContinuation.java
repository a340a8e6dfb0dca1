/*
 * Coroutine continuation for the owner's getDebtsInfo. Each resume stores the result, sets the
 * sign bit of label and calls getDebtsInfo again with this object, so the call continues from the
 * saved label.
 */
package unnamed;

@SuspendDebugInfo(c = "ru.syredex.android.taxes.debt.GetDebtsCountUseCase", f = "GetDebtsCountUseCase.kt", l = {13, 14}, m = "getDebtsInfo", v = 2)
public final class DebtsCountContinuation
    extends BaseContinuation {
   public int count;
   public Object result2;
   public int label;
   public final DatabaseRepository owner;

   public DebtsCountContinuation(DatabaseRepository owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result2 = value;
      this.label |= Integer.MIN_VALUE;
      return owner.getDebtsInfo(this);
   }
}
