/*
 * Click handler for the market screen's action button. Each click takes the fragment's presenter
 * and launches an OnClickActionButton coroutine in the scope that PresenterScopes.of gives for it.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;
import kotlin.reflect.KProperty;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.OnClickActionButton;

public final class MarketClickListener implements View.OnClickListener {
	public final MarketScreenFragment fragment;

	public MarketClickListener(MarketScreenFragment marketScreenFragment) {
		this.fragment = marketScreenFragment;
	}

	@Override
	public final void onClick(View view) {
		KProperty<Object>[] kPropertyArr = MarketScreenFragment.delegates;
		MarketPresenter presenter = this.fragment.getPresenter();
		presenter.getClass();
		// A new OnClickActionButton is made on every click, so each click launches its own
		// coroutine.
		CoroutineBuilders.launch(PresenterScopes.of(presenter), null, null, new ru.syredex.android.prepay.revolution.extraservices.marketscreen.OnClickActionButton(presenter, null), 3);
	}
}
