/*
 * View contract for the payment screen. Because of the interface-level OneExecution, each call is
 * delivered once and then dropped. Methods marked AddToEndSingle keep only their latest call,
 * which is replayed to a view that attaches again.
 */
package unnamed;

import javax.net.ssl.TrustManagerFactory;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.payment.entities.PaymentResponse;

@OneExecution
public interface PaymentView extends MvpView {

    void close();

    void hideKeyboard();

    @AddToEndSingle
    void setSubmitEnabled(boolean isEnabled);

    void showMessage(String message);

    @AddToEndSingle
    void showRetry();

    @AddToEndSingle
    void showDismiss();

    void setLoading(boolean isLoading);

    void showStatusCode(int code);

    void showError(String message);

    @AddToEndSingle
    void showTrustManagerFactory(TrustManagerFactory trustManagerFactory);

    void showPaymentResponse(PaymentResponse response);
}
