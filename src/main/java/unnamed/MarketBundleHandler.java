/*
 * Two-argument callback that hands a result Bundle to the market presenter: it launches a
 * MarketClickCoroutine, carrying the first argument and the bundle, in the presenter's scope and
 * returns Unit at once without waiting for it.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;

public final class MarketBundleHandler implements Function2
{
    public final MarketFragment owner;

    public MarketBundleHandler(MarketFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        final Bundle bundle = (Bundle) p1;
        final MarketFragment owner = this.owner;
        final ValueReference<Object>[] properties = MarketFragment.delegatedProperties;
        // These getClass() calls fail fast if the key, the bundle or the presenter is null.
        p0.getClass();
        bundle.getClass();
        final MarketPresenter presenter = owner.getPresenter();
        presenter.getClass();
        CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, new MarketClickCoroutine(p0, presenter, bundle, null), 3);
        return Unit.INSTANCE;
    }
}
