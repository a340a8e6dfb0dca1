/*
 * Moxy view contract covering progress, items, filters, pay button, banner, payment types and
 * navigation commands; the strategy annotations decide which commands are replayed to a reattached
 * view.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * Default for unannotated methods such as showProgress and openScreen: they run once on attached
 * views and are not kept for later ones.
 */
@OneExecution
public interface PaymentView2 extends MvpBaseView {
    void showProgress(int progress);

    /**
     * AddToEndSingle keeps only the latest call of this command and replays it when a view
     * attaches again.
     */
    @AddToEndSingle
    void showLoading(boolean loading);

    void clearErrors();

    @AddToEndSingle
    void showItems(List<? extends Object> items, boolean animate);

    void openScreen();

    void hideLoader();

    @AddToEndSingle
    void showPayButton(SimplePayButtonConfig config);

    @AddToEndSingle
    void showMessage(String message);

    @AddToEndSingle
    void showFilters(List<String> filters);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @AddToEndSingle
    void showBanner(FineSyncModel.FineSyncStatus status);

    @AddToEndSingle
    void showSuccess();

    @AddToEndSingle
    void showUrl(String url);

    void onRetry();

    @AddToEndSingle
    void showRetry();

    @AddToEndSingle
    void showPaymentTypes(PaymentTypesModel.PaymentTypes paymentTypes);

    @AddToEndSingle
    void showTitle(String title);

    void hidePayButton();
}
