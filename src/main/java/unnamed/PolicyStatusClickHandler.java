/*
 * Click callback that passes a PolicyStatusItem to the fragment's presenter and returns Unit. A
 * null item fails at getClass with a NullPointerException before the presenter is reached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyStatusClickHandler implements Function1 {
   public final ProfileTransportFragment presenter;

   public PolicyStatusClickHandler(ProfileTransportFragment fragment) {
      this.presenter = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      PolicyStatusItem item = (PolicyStatusItem)value;
      ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
      item.getClass();
      this.presenter.getPresenter().onPolicyStatusClick(item);
      return Unit.INSTANCE;
   }
}
