/*
 * Continuation that resumes the presenter's deep-link handling coroutine. Its fields keep the
 * intent, state, result and label across suspensions. invokeSuspend stores the incoming result and
 * sets the label's top bit to mark the call as a resumption. It then re-enters
 * DeepLinkPresenter.handleDeepLink, passing null for the intent and this object as the
 * continuation.
 */
package unnamed;

import android.content.Intent;

import ru.syredex.android.deeplink.DeepLinkPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   className = "ru.syredex.android.deeplink.DeepLinkPresenter",
   sourceFile = "DeepLinkPresenter.kt",
   lineNumbers = {102, 103, 106},
   methodName = "handleDeepLinkIntent",
   version = 2
)
public final class HandleDeepLinkContinuation extends ContinuationImpl {
   public Intent intent;
   public DeepLinkState state;
   public Object result;
   public int label;
   public final DeepLinkPresenter presenter;

   public HandleDeepLinkContinuation(DeepLinkPresenter presenter, ContinuationImpl completion) {
      super(completion);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DeepLinkPresenter.handleDeepLink(this.presenter, (Intent)null, this);
   }
}
