/*
 * Continuation for ProfilePresenter's initFeatures coroutine. It keeps the label and the spilled
 * presenter between suspension points, and each resumption re-enters
 * ProfilePresenter.loadVisibilityFlags with itself.
 */
package unnamed;

import ru.syredex.android.profile.top.ProfilePresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.top.ProfilePresenter", f = "ProfilePresenter.kt", l = {384, 385, 386, 387}, m = "initFeatures", v = 2)
public final class InitFeaturesContinuation extends ContinuationImpl {
   public ProfilePresenter L$0;
   public int label;
   public final ProfilePresenter presenter;
   public Object result;

   public InitFeaturesContinuation(ProfilePresenter profilePresenter, ContinuationImpl completion) {
      super(completion);
      this.presenter = profilePresenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label so the re-entered function knows it is resuming this
      // continuation rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      return ProfilePresenter.loadVisibilityFlags(this.presenter, this);
   }
}
