/*
 * On click, launches a coroutine in the fragment's pay-methods presenter scope that runs
 * RetryClickTimestampCoroutine for that presenter.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;

public final class PayMethodsClickListener2 implements View.OnClickListener {
    public final PrepayFragment3 fragment;

    public PayMethodsClickListener2(PrepayFragment3 prepayFragment3) {
        this.fragment = prepayFragment3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrepayFragment3.Companion companion = PrepayFragment3.companion;
        PayMethodsPresenter payMethodsPresenter2 = this.fragment.getPayMethodsPresenter2();
        payMethodsPresenter2.getClass();
        // Each click starts a new coroutine; repeated clicks are not filtered here.
        CoroutineBuilders.launch(CoroutineScopes.presenterScope(payMethodsPresenter2), null, null, new RetryClickTimestampCoroutine(payMethodsPresenter2, null), 3);
    }
}
