/*
 * Continuation for a suspended StartupSync.register call: it carries a RegisterState across
 * suspensions, and on resume it stores the result and re-enters register with itself, so the call
 * continues from its saved label.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.splash.usecases.RegisterUseCase", f = "RegisterUseCase.kt", l = {167, 63, 64, 65, 65, 67}, m = "register", v = 2)
public final class RegisterUseCaseContinuation extends ContinuationImpl {
    public RegisterState L$0;
    public Object result;
    public int label;
    public final StartupSync useCase;

    public RegisterUseCaseContinuation(StartupSync useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return this.useCase.register(this);
    }
}
