/*
 * Declares the commands a presenter sends to a payment-methods screen through Moxy view state:
 * loading and retry indicators, form and button state, item lists, car and owner details, titles,
 * messages and errors.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.TransportOwner;
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;

/**
 * At interface level, each unannotated command runs once and is not replayed to a reattached view.
 */
@OneExecution
public interface PayMethodsView extends BaseView, SupportView {
    void clearForm();

    void hideLoading();

    void hideRetry();

    void setButtonsEnabled(boolean numberError, boolean dateError, boolean vinError);

    /**
     * Only the latest call of each such command is kept and replayed, so a recreated view gets the
     * current state.
     */
    @AddToEndSingle
    void setLoading(boolean enabled);

    @AddToEndSingle
    void setSubmitEnabled(boolean enabled);

    void showCarBrandAndModel(CarBrand carBrand, CarModel carModel);

    void showDialog();

    void showError(String message);

    @AddToEndSingle
    void showItems(List<? extends Object> items);

    void showNoData();

    @AddToEndSingle
    void showStatusMessage(int messageRes);

    void showStsOwner(Sts sts, TransportOwner transportOwner);

    @AddToEndSingle
    void showTitle(int titleRes);

    void showToast(String text);
}
