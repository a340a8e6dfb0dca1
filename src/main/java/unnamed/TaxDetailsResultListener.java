/*
 * Reacts to a result delivered as a Bundle and a string. After null checks, it tells the
 * presenter's view to navigate back and then launches a TaxDetailsResultJob in the presenter's
 * scope; the contents of the bundle and the string are never read.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.taxes.details.TaxDetailsPresenter;

public final class TaxDetailsResultListener implements BundleStringSaver {
    public final TaxDetailsFragment owner;

    public TaxDetailsResultListener(TaxDetailsFragment taxDetailsFragment) {
        this.owner = taxDetailsFragment;
    }

    @Override // unnamed.BundleStringSaver
    public final void saveString(Bundle bundle, String str) {
        ValueReference<Object>[] valueReferenceArr = TaxDetailsFragment.delegatedProperties;
        str.getClass();
        bundle.getClass();
        TaxDetailsPresenter presenter = this.owner.getPresenter();
        ((TaxDetailsView) presenter.getViewState()).navigateBack();
        CoroutineBuilders.launch(PresenterScope.getScope(presenter), null, null, new TaxDetailsResultJob(presenter, null), 3);
    }
}
