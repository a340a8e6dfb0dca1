/*
 * Click listener for the receipt screen. Each click launches PaymentOrderFileCoroutine for the
 * fragment's presenter in that presenter's coroutine scope.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.receipt.ReceiptPresenter;

public final class ReceiptPresenterClickListener implements View.OnClickListener {
    public final ReceiptFragment owner;

    public ReceiptPresenterClickListener(ReceiptFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ValueReference<Object>[] properties = ReceiptFragment.delegatedProperties;
        ReceiptPresenter presenter = this.owner.getPresenter();
        // A null presenter throws before anything is launched.
        presenter.getClass();
        CoroutineBuilders.launch(PresenterScope.getScope(presenter), null, null, new PaymentOrderFileCoroutine(presenter, null), 3);
    }
}
