/*
 * Click handler shared by two fragments, chosen by the type code. Type 0 starts the market
 * presenter's click coroutine, and any other code closes the policy info screen.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int type;
    public final BaseMvpFragment fragment;

    public FragmentClickHandler(BaseMvpFragment baseMvpFragment, int i) {
        this.type = i;
        this.fragment = baseMvpFragment;
    }

    @Override
    public final void onClick(View view) {
        // The type must match the fragment's real class, or the cast below fails.
        switch (this.type) {
            case 0:
                MarketFragment fragment = (MarketFragment) this.fragment;
                DelegatedProperty<Object>[] properties = MarketFragment.delegatedProperties;
                MarketPresenter presenter = fragment.getPresenter();
                // A null continuation makes this a fresh coroutine, started in the presenter's own
                // scope so it ends with that scope.
                MarketClickCoroutine coroutine = new MarketClickCoroutine(presenter, null);
                CoroutineBuilders.launch(PresenterScope.scopeOf(presenter), null, null, coroutine, 3);
                return;
            default:
                // Every code other than 0 lands here, not only 1.
                OsagoPolicyInfoFragment fragment2 = (OsagoPolicyInfoFragment) this.fragment;
                OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
                fragment2.getPresenter().getViewState().closeScreen();
                return;
        }
    }
}
