/*
 * Implements the tax navigator callbacks by turning each open request into one navigation on the
 * welcome view model. Each method wraps its argument, if it has one, in a method-specific fragment
 * factory. It puts that factory in a FragmentProviderEntry with the key from ResultKeys and the
 * flag true, then passes the entry to navigate. The methods differ only in the factory they build,
 * so a new destination needs one more method of the same shape.
 */
package unnamed;

import android.os.Bundle;

public final class PresenterEventBridge implements Analytics.TaxNavigator {

    public final WelcomeViewModel delegate;

    public PresenterEventBridge(WelcomeViewModel welcomeViewModel) {
        this.delegate = welcomeViewModel;
    }

    @Override
    public final void openPaymentFile(PaymentFileArgs paymentFileArgs) {
        PaymentFileFragmentFactory paymentFileFactory = new PaymentFileFragmentFactory(paymentFileArgs);
        // ResultKeys.Companion.get() is called each time rather than kept in a field, so each
        // entry carries whatever key it returns at that moment.
        this.delegate.navigate(new FragmentProviderEntry(paymentFileFactory, ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openRequest() {
        // This is the only method with no argument, so its Request factory is built empty.
        this.delegate.navigate(new FragmentProviderEntry(new Request(), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openTransport(Bundle bundle) {
        this.delegate.navigate(new FragmentProviderEntry(new TransportFunction(bundle), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openMarket(MarketArgs marketArgs) {
        this.delegate.navigate(new FragmentProviderEntry(new MarketArgsHolder(marketArgs), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openMarketCreator(MarketArgs marketArgs) {
        this.delegate.navigate(new FragmentProviderEntry(new FragmentCreator2(marketArgs), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openAddTaxDocs(AddTaxDocsArgs addTaxDocsArgs) {
        this.delegate.navigate(new FragmentProviderEntry(new FragmentFactory(addTaxDocsArgs), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openBundleFragment(Bundle bundle) {
        this.delegate.navigate(new FragmentProviderEntry(new BundleFragmentFactory(bundle), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openMarketCallback(MarketArgs marketArgs) {
        this.delegate.navigate(new FragmentProviderEntry(new GenericCallbackAdapter(marketArgs), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openItem(ItemArgs itemArgs) {
        this.delegate.navigate(new FragmentProviderEntry(new ItemFactory(itemArgs), ResultKeys.Companion.get(), true));
    }

    @Override
    public final void openBundleScreen(Bundle bundle) {
        this.delegate.navigate(new FragmentProviderEntry(new BundleFactory(bundle), ResultKeys.Companion.get(), true));
    }
}
