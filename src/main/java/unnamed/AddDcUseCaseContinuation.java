/*
 * Keeps AddDcUseCase.invoke's result and resume label between suspensions, and re-enters invoke
 * with itself when resumed.
 */
package unnamed;

@ContinuationMetadata(c = "ru.syredex.android.profile.transport.dc.usescases.AddDcUseCase", f = "AddDcUseCase.kt", l = {18, 19, 20}, m = "invoke", v = 2)
public final class AddDcUseCaseContinuation
    extends ContinuationImpl {
  public Object result;
  public int label;
  public final AddDcUseCase useCase;

  public AddDcUseCaseContinuation(AddDcUseCase useCase, ContinuationImpl completion) {
    super(completion);
    this.useCase = useCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells invoke that it is being resumed with this object.
    this.label |= Integer.MIN_VALUE;
    return this.useCase.invoke(null, this);
  }
}
