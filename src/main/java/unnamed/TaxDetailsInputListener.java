/*
 * Function1 called with a payment value string. On each call it looks up the fragment's presenter
 * and passes the captured TaxInfo and the PaymentMethod from fromValue to handlePayButtonClick,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.taxes.details.TaxDetailsPresenter;

public final class TaxDetailsInputListener implements Function1 {
    public final TaxDetailsFragment fragment;
    public final TaxData.TaxInfo taxInfo;

    public TaxDetailsInputListener(TaxDetailsFragment fragment, TaxData.TaxInfo taxInfo) {
        this.fragment = fragment;
        this.taxInfo = taxInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ValueReference<Object>[] valueReferenceArr = TaxDetailsFragment.$$delegatedProperties;
        TaxDetailsPresenter presenter = fragment.getPresenter();
        TaxData.TaxInfo taxInfo = this.taxInfo;
        PaymentMethod.Companion companion = PaymentMethod.Companion;
        // A null string is replaced by "", so fromValue never receives null.
        String value = str == null ? "" : str;
        presenter.handlePayButtonClick(taxInfo, PaymentMethod.Companion.fromValue(value));
        return Unit.INSTANCE;
    }
}
