/*
 * Continuation object for ProfileRepository2.syncAll. It holds the last result, a label and a list
 * of profiles, and on resumption calls syncAll again with a null argument and itself as the
 * continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {106, 107, 108, 109}, m = "saveToDatabase", v = 2)
public final class SaveToDatabaseContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public List profiles;

   public final ProfileRepository2 useCase;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label is set; the lower bits pass through unchanged.
      this.label |= Integer.MIN_VALUE;
      return ProfileRepository2.syncAll(useCase, null, this);
   }

   public SaveToDatabaseContinuation(ProfileRepository2 profileRepository, ContinuationImpl continuation) {
      super(continuation);
      this.useCase = profileRepository;
   }
}
