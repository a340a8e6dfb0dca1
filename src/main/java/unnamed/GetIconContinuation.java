/*
 * Continuation state for the presenter's getIcon. When resumed, it stores the incoming result,
 * marks its label and calls getIcon again with itself, so that method continues from the recorded
 * state.
 */
package unnamed;

import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse;
import ru.syredex.android.profile.bankcard.ProfileBankCardPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "ru.syredex.android.profile.bankcard.ProfileBankCardPresenter",
   f = "ProfileBankCardPresenter.kt",
   l = {81},
   m = "getIcon",
   v = 2
)
public final class GetIconContinuation extends ContinuationImpl {
   public PaymentRecurringInfoResponse.BankCard bankCard;
   public Object result;
   public int label;
   public final ProfileBankCardPresenter presenter;

   public GetIconContinuation(ProfileBankCardPresenter presenter, ContinuationImpl continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit changes only the top bit of label, leaving the lower bits unchanged
      // before getIcon reads it.
      this.label |= Integer.MIN_VALUE;
      return ProfileBankCardPresenter.getIcon(this.presenter, null, this);
   }
}
