/*
 * Continuation for AppUtils.isPrepayScreen. invokeSuspend stores the resumed result, sets the top
 * bit of labelBits, and calls that function again with null arguments and this object, returning
 * what it returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "ru.syredex.android.common.utils.Extensions",
   f = "Extensions.kt",
   l = {1674, 1675},
   m = "isOldWebViewPrepayScreenActivated",
   v = 2
)
public final class OldWebViewPrepayContinuation extends ContinuationImpl {
   public FeatureToggles context;
   public ScreenId session;
   public Object result;
   public int labelBits;

   public OldWebViewPrepayContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits unchanged.
      this.labelBits |= Integer.MIN_VALUE;
      return AppUtils.isPrepayScreen(null, null, this);
   }
}
