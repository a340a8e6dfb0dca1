/*
 * Click handler for the taxes bottom row. It animates the holder's expand icon and passes a
 * TaxesExpandAction built from the item delegate and taxes data along with the animation.
 */
package unnamed;

import android.view.View;

public final class TaxesBottomClickListener implements View.OnClickListener {

    public final TaxesBottomHolder holder;
    public final ItemViewDelegate itemDelegate;
    public final TaxesUnitedBottomPartVO taxes;

    public TaxesBottomClickListener(TaxesBottomHolder holder, ItemViewDelegate itemDelegate, TaxesUnitedBottomPartVO taxes) {
        this.holder = holder;
        this.itemDelegate = itemDelegate;
        this.taxes = taxes;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animateRotation(holder.expandIcon, true, new TaxesExpandAction(itemDelegate, taxes), 2);
    }
}
