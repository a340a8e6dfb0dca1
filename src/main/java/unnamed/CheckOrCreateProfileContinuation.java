/*
 * Continuation frame for the suspending checkAndLoad call; it keeps the resumed result and a label
 * between suspensions.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {52, 56}, m = "checkOrCreateProfile", v = 2)
public final class CheckOrCreateProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository2 this$0;

    public CheckOrCreateProfileContinuation(ProfileRepository2 profileRepository2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = profileRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. The re-entered
        // checkAndLoad uses that mark to reuse this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAndLoad(this);
    }
}
