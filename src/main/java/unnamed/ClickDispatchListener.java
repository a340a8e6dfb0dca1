/*
 * One click listener class that serves two kinds of owner, picked by the listenerType fixed at
 * construction. Type 0 reads the owner as a DeeplinkBanner and the payload as a BannerOsagoItemVO.
 * Any other value reads them as a PaymentMethodViewHolder and a PaymentMethodVO. The owner and
 * payload must match the type, or the casts in onClick throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDispatchListener implements View.OnClickListener {
  public final int listenerType;

  public final LifecycleViewHolder owner;

  public final Object payload;

  public ClickDispatchListener(LifecycleViewHolder owner, Object payload, int listenerType) {
    this.listenerType = listenerType;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View paramView) {
    switch (this.listenerType) {
    case 0: {
      DeeplinkBanner banner = (DeeplinkBanner) this.owner;
      BannerOsagoItemVO item = (BannerOsagoItemVO) this.payload;
      // Banner clicks run the item's second button action through the banner.
      banner.handleAction(item, item.getButtonSecondAction());
      return;
    }
    default: {
      LifecycleViewHolder holder = (PaymentMethodViewHolder) this.owner;
      PaymentMethodVO paymentMethodVO = (PaymentMethodVO) this.payload;
      Function2 function2 = holder.stateListener;
      // If no state listener is set the click does nothing; otherwise the listener gets the
      // payment method and an empty Bundle.
      if (function2 != null) {
        Bundle bundle = Bundle.EMPTY;
        function2.invoke(paymentMethodVO, bundle);
      }
      return;
    }
    }
  }
}
