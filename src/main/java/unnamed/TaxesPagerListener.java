/*
 * Routes two kinds of results to the presenter of its owning fragment. A plain result triggers a
 * taxes refresh and shows the refreshing state; a bundle result is handed to the INN presenter
 * after null checks on the key and bundle.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.taxes.pager.TaxesPagerPresenter;

public final class TaxesPagerListener implements ResultCallback, BundleResultCallback {
    public final BaseFragment owner;

    public TaxesPagerListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultValue resultValue) {
        // Here the owner must be a TaxesRootFragment, but in onBundleResult it must be an
        // AddInnFragment2; each callback throws ClassCastException for the other owner type.
        TaxesRootFragment fragment = (TaxesRootFragment) owner;
        PropertyReference<Object>[] propertyDelegates = TaxesRootFragment.propertyDelegates;
        TaxesPagerPresenter presenter = fragment.getTaxesPagerPresenter();
        TaxesInteractor interactor = presenter.getDocumentsRepository().taxesInteractor;
        CoroutineLaunchers.launch(interactor.scopeHolder.scope, null, null,
                new RefreshTaxesTask(interactor, true, true, null), 3);
        presenter.navigator.setRefreshing(true);
    }

    @Override
    public void onBundleResult(Bundle bundle, String key) {
        AddInnFragment2 fragment = (AddInnFragment2) owner;
        AddInnFragment2.Companion companion = AddInnFragment2.Companion;
        key.getClass();
        bundle.getClass();
        fragment.getAddInnPresenter().handleBundleResult(bundle, key);
    }
}
