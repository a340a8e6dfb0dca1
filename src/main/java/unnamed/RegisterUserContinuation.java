/*
 * Holds the saved state of the registerUser call and passes it back into that call with the result
 * when resumed.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = 86, m = "checkAndCreateUserIfNeed$registerUser", v = 2)
public final class RegisterUserContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets bit 31 and keeps the low bits, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ProfileRepository2.registerUser(null, this);
    }

    public RegisterUserContinuation(Continuation continuation) {
        super(continuation);
    }
}
