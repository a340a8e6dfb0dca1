/*
 * Continuation frame for the suspending updateProfiles call of the sync use case: it keeps the
 * profile list across suspension, records the resume value and state, and calls updateProfiles
 * again with itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {115, 116}, m = "updateProfiles", v = 2)
public final class UpdateProfilesContinuation extends ContinuationImpl {
    public List profiles;
    public Object result;
    public int state;
    public final ProfileRepository2 useCase;

    public UpdateProfilesContinuation(ProfileRepository2 profileRepository2, ContinuationImpl completion) {
        this.useCase = profileRepository2;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of state is the Kotlin convention marking a resumed call, so
        // updateProfiles continues from the saved state rather than starting over.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.updateProfiles(null, this);
    }
}
