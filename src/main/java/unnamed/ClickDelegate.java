/*
 * Click listener that ignores the clicked view and asks the owning PayByUinPaidFragment to request
 * payment on every click.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {

    public final PayByUinPaidFragment owner;

    public ClickDelegate(PayByUinPaidFragment component) {
        this.owner = component;
    }

    @Override
    public final void onClick(View v) {
        PayByUinPaidFragment.Companion companion = PayByUinPaidFragment.Companion;
        owner.requestPayment();
    }
}
