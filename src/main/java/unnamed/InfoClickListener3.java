/*
 * Click listener that forwards its payment method item to the adapter's item-click callback. It
 * sends along an extras Bundle with is_info_click set to true.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class InfoClickListener3 implements View.OnClickListener {
   public final PaymentMethodsAdapter owner;
   public final PaymentMethodVO item;

   public InfoClickListener3(PaymentMethodsAdapter owner, PaymentMethodVO item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Function2 callback = this.owner.onItemClick;
      // If no callback is registered, the click is ignored.
      if (callback != null) {
         Bundle extras = BundleFactory.bundleOf(new Pair[]{new Pair<>("is_info_click", Boolean.TRUE)});
         callback.invoke(this.item, extras);
      }
   }
}
