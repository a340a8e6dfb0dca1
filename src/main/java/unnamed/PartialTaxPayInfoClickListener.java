/*
 * On click, fetches the dialog's presenter from the first entry of the dialog's delegated-property
 * array and tells the presenter's view state to close.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter;

public final class PartialTaxPayInfoClickListener implements View.OnClickListener {
    public final PartialTaxPayInfoDialog owner;


    public PartialTaxPayInfoClickListener(PartialTaxPayInfoDialog owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View it) {
        DelegatedProperty<Object>[] $ktProperties = PartialTaxPayInfoDialog.$$delegatedProperties;
        ((PartialTaxPayInfoPresenter) owner.presenterDelegate.getValue(owner, $ktProperties[0])).getViewState().onClose();
    }
}
