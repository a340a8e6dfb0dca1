/*
 * Click handler that passes a payment item to the view holder's click handler, with a Bundle
 * marking it as a partial-payment info action.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PartialPaymentClickListener implements View.OnClickListener {
    public final ActionViewHolder3 host;
    public final PaymentItem item;

    public PartialPaymentClickListener(ActionViewHolder3 host, PaymentItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionViewHolder3 holder = this.host;
        // Read on each click, not at construction, so a handler set later is used; with none set
        // the click does nothing.
        Function2 action = holder.clickHandler;

        if (action != null) {
            // The flag is always true; receivers can tell this click by the key being present.
            Pair pair = new Pair("partial_payment_info_action", Boolean.TRUE);
            Bundle bundle = BundleFactory.create(pair);

            action.invoke(this.item, bundle);
        }
    }
}
