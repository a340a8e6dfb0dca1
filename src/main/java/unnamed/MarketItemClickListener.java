/*
 * Click listener bound to one list position; a click starts a PayVariantJob for that position
 * through the fragment's presenter.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;

public final class MarketItemClickListener implements View.OnClickListener {
    public final MarketScreenFragment fragment;
    public final int position;

    public MarketItemClickListener(MarketScreenFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        n56<Object>[] properties = MarketScreenFragment.delegatedProperties;
        MarketScreenFragment fragment = this.fragment;
        MarketPresenter presenter = fragment.getPresenter();
        presenter.getClass();
        // The position is the one captured when the listener was created, not read from the
        // clicked view.
        int position = this.position;
        // The presenter is passed to js0.a and also into the job together with the position.
        r11.d(js0.a(presenter), null, null, new PayVariantJob(presenter, position, null), 3);
    }
}
