/*
 * On click, launches a coroutine in the pay-methods presenter's scope that runs
 * WhatInPriceCoroutine for that presenter.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;
import kotlinx.coroutines.BuildersKt;

public final class PayMethodsClickListener implements android.view.View.OnClickListener {
    public final PrepayFragment3 fragment;

    public PayMethodsClickListener( PrepayFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PayMethodsPresenter presenter = this.fragment.getPayMethodsPresenter();
        // The presenter is fetched on every click; getClass() makes a null presenter fail before
        // anything is launched.
        presenter.getClass();
        BuildersKt.launch(CoroutineScopes.getScope( presenter ), null, null,  new WhatInPriceCoroutine(presenter, null), 3 );
    }
}
