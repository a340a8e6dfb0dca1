package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.common.ui.widget.ProgressPayButton;
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * Commands without their own annotation run once and are not replayed when the view reattaches.
 * AddToEndSingle keeps only the latest call of that method for replay.
 */
@OneExecution
public interface PayButtonView extends MvpBaseView {
    @AddToEndSingle
    void setPayButtonConfig(SimplePayButtonConfig config);

    @AddToEndSingle
    void hidePaymentTypes();

    @AddToEndSingle
    void showProgress();

    void closeScreen();

    @AddToEndSingle
    void setTitle(String str);

    @AddToEndSingle
    void hideProgress();

    @AddToEndSingle
    void setPaymentInfo(Integer num, Integer num2, boolean z, String str);

    @AddToEndSingle
    void showPaymentTypes();

    void openTaxData(TaxDataBundle taxDataBundle);

    @AddToEndSingle
    void setItems(List<? extends Object> items);

    @AddToEndSingle
    void setPaymentType(PaymentTypesModel.PaymentTypes paymentTypes, Integer num, Integer num2, Integer num3, Integer num4, boolean z, long j);

    void openUrl(String str);

    void openAuthorization();

    void showIncorrectDataDialog(IncorrectDataArgs incorrectDataArgs);

    void showPaymentErrors(List<String> items);

    void showSnackbar(String str, int i, int i2);

    void openPaymentMethods();

    void showToast(int i);

    @AddToEndSingle
    void setPayButtonAppearance(float f, int i, int i2, float f2);

    void copyToClipboard(String str);

    void showNoConnection();

    void showErrorDialog(String str);

    @AddToEndSingle
    void setPayButtonState(ProgressPayButton.State state);

    /**
     * Kotlin default-argument bridge. Mask bit 1 nulls str, bit 2 nulls num and bit 4 nulls num2;
     * z is always passed. str comes first here but last in setPaymentInfo.
     */
    static void setPaymentInfo$default(PayButtonView payButtonView, String str, Integer num, Integer num2, boolean z, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            num2 = null;
        }
        payButtonView.setPaymentInfo(num, num2, z, str);
    }
}
