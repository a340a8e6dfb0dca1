/*
 * Click listener that passes its payment item and Bundle.EMPTY to the holder's clickHandler. The
 * handler is read at click time, not when the listener is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class FragmentClickListener5 implements View.OnClickListener {

    public final ActionViewHolder3 host;
    public final PaymentItem item;

    public FragmentClickListener5(ActionViewHolder3 viewHolderFrom, PaymentItem item) {
        this.host = viewHolderFrom;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.host.clickHandler;
        // With no handler set, the click does nothing.
        if (function2 != null) {
            PaymentItem paymentItem = this.item;
            Bundle bundle = Bundle.EMPTY;
            bundle.getClass();
            function2.invoke(paymentItem, bundle);
        }
    }
}
