/*
 * Moxy view contract for the payment methods screen. Commands default to AddToEndSingle, so the
 * view state keeps only the latest call of each method and replays it when a view attaches.
 * Methods marked OneExecution are delivered once and not replayed.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentButton;
import ru.syredex.android.carbox.benzuber.payment.webview.PaymentResult;

@AddToEndSingle
public interface PaymentMethodsView extends MvpView, MvpBaseView {
    void hideProgress();

    void showContent();

    void showProgress();

    void setButtonsEnabled(boolean enabled, boolean hasProgress);

    @OneExecution
    void showConfirmation();

    @OneExecution
    void showDetails(TotalInfo2 details);

    @OneExecution
    void showEmptyState();

    @OneExecution
    void showLink(String url);

    void showMessage(String message, boolean isError);

    void showPaymentButton(PaymentButton paymentButton);

    @OneExecution
    void showPaymentResult(PaymentResult result, String ordNumber);

    void showTitle(String ordNumber, String ordAmnt);

    void setLoading(boolean show);
}
