/*
 * Forwards a pay-button click to the presenter's view state, resolving the presenter through the
 * dialog's property delegate on each click.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter;

public final class PayButtonClickListener implements View.OnClickListener {

    public PayButtonClickListener(PartialTaxPayInfoDialog dialog) {

        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        ValueReference[] propertyDelegates = PartialTaxPayInfoDialog.propertyDelegates;
        PartialTaxPayInfoDialog dialog = owner;
        // The presenter is fetched through the delegate at click time, with propertyDelegates[0]
        // as the property key, instead of being held by this listener.
        PartialTaxPayInfoPresenter presenter =
                (PartialTaxPayInfoPresenter)dialog.presenterDelegate.getValue(dialog,
                        PartialTaxPayInfoDialog.propertyDelegates[0]);
        presenter.getViewState().onPayClicked();
    }

    public final PartialTaxPayInfoDialog owner;
}
