/*
 * Moxy view contract for a payment screen: presenters call these methods, and the view state
 * queues them and replays them to the attached view.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Methods without their own annotation use this default, which keeps the last call of each method
 * and replays it when a view attaches again. OneExecution calls are delivered once and not
 * replayed.
 */
@AddToEndSingle
public interface PaymentView4 extends MvpBaseView {
    @OneExecution
    void closeScreen();

    void setProgressVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    @OneExecution
    void showCaptcha(SelectResult imageResult);

    @OneExecution
    void showDocument(TaxInfo result);

    @OneExecution
    void showError(StatusArgs args);

    void showItems(List<?> items);

    void showMessage(String message);

    @OneExecution
    void showPaymentSuccess(ImageSource image, String message);

    void showMapRegion(float latitude, float longitude, int radiusKm);

    @OneExecution
    void showRecipientDialog(Args3 args, String requestKey);

    void showSbpBanks(SbpBankList result, String url);

    @OneExecution
    void showStatus(SbpPaymentArgs args, String requestKey);

    void showStatusMessage(String text, int cacheTtlMs, int iconRes);

    void showSummary(Pair<String, String> first, Pair<String, String> second,
                     Pair<String, String> third, Integer integer);
}
