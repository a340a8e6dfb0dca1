/*
 * Binds a PaymentItem to a list row, giving the whole row and its separate action view their own
 * click listeners, each built from this holder and the bound item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ActionViewHolder3 extends BaseViewHolder2 {
    public final int layoutRes;
    public final View actionView;

    public ActionViewHolder3(ViewGroup parent) {
        super(parent, 0);
        this.layoutRes = 2131558758;
        this.actionView = findView(2131362628);
    }

    @Override
    public final void bind(Object o) {
        // The cast throws ClassCastException if anything other than a PaymentItem is bound.
        PaymentItem item = (PaymentItem) o;
        getRoot().setOnClickListener(new FragmentClickListener5(this, item));
        this.actionView.setOnClickListener(new PartialPaymentClickListener(this, item));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
