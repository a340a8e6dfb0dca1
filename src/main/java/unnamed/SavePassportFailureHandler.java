/*
 * Coroutine lambda that takes an exception as its first argument and completes with Unit without
 * suspending. invoke passes the exception to create, which stores it in L$0 of a new instance, and
 * then runs invokeSuspend on that instance. The body reads the stored exception back before
 * checking the resumed result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.passport.usecase.AddPassportUseCase$savePassport$4", f = "AddPassportUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SavePassportFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set only by create; invokeSuspend casts it back to Exception.
  public Object L$0;

  public SavePassportFailureHandler(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    SavePassportFailureHandler savePassportFailureHandler =
        new SavePassportFailureHandler(2, (Continuation) continuation);
    savePassportFailureHandler.L$0 = value;
    return (Continuation<Unit>) (Continuation) savePassportFailureHandler;
  }

  @Override
  public final Object invoke(Object exception, Object continuation) {
    // The cast to Exception throws ClassCastException for any other non-null first argument.
    return ((SavePassportFailureHandler)
            (Object) create((Exception) exception, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Exception it = (Exception) this.L$0;
    ResultKt.throwOnFailure(result);
    NumberFormat numberFormat = AppUtils.numberFormat;
    // Throws NullPointerException when the stored exception is null.
    it.getClass();
    return Unit.INSTANCE;
  }
}
