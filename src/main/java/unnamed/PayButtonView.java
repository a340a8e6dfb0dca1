package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.common.ui.widget.ProgressPayButton;
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * The fine details screen: the list of the debt's items, the collapsing header, the pay buttons
 * and the dialogs the items open. SimplePayButtonViewState is its Moxy view state. Commands
 * without their own annotation run once and are not replayed when the view reattaches.
 */
@OneExecution
public interface PayButtonView extends MvpBaseView {
    void showPayButtonError(int messageRes);

    void dismissDialog();

    void showPhoneDialog(String phoneNumber);

    @AddToEndSingle
    void fillSimplePayButton(SimplePayButtonConfig config);

    void setBackToPrepayVisibility();

    void showErrorDialog(String message, int titleRes, int buttonRes);

    void setToolbarBackgroundAndIcon();

    void animateShowSuccessView();

    void animateHideSuccessView();

    void showCopyDialog(String copyText);

    @AddToEndSingle
    void checkButtonVisibility();

    @AddToEndSingle
    void setToolbarTitle(String title);

    void hidePayButtons();

    @AddToEndSingle
    void setPayButtonError(Integer messageRes, Integer code, boolean isHandled, String serverMessage);

    void showContent();

    void showSelectPhoneDialog(List<String> phoneNumbers);

    void openActionDeeplink(String deeplink);

    /**
     * title is the round button's title, subtitle the text under it; with plurals the subtitle is
     * formatted with count.
     */
    @AddToEndSingle
    void updatePayButtons(PaymentTypesModel.PaymentTypes paymentTypes, Integer title, Integer subtitle, Integer plurals, Integer count, boolean isPending, long amount);

    void hideToolbarTitle();

    @AddToEndSingle
    void setData(List<?> items);

    void showNotEnoughDataDialog(TaxDataBundle dialogData);

    void showIncorrectDataDialog(IncorrectDataArgs incorrectData);

    @AddToEndSingle
    void updateHeader(float fraction, int iconColor, int backgroundColor, float progressWidth);

    @AddToEndSingle
    void setPayButtonType(ProgressPayButton.State payButtonType);
}
