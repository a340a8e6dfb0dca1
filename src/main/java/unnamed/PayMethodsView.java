package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.TransportOwner;
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;

/**
 * Commands run once and are not replayed when the view reattaches, unless a method overrides this.
 */
@OneExecution
public interface PayMethodsView extends BaseView, SupportView {
    void clearForm();

    void hideLoading();

    void hideRetry();

    void setButtonsEnabled(boolean z, boolean z2, boolean z3);

    /**
     * Only the latest call is kept and replayed to a reattached view.
     */
    @AddToEndSingle
    void setLoading(boolean z);

    @AddToEndSingle
    void setSubmitEnabled(boolean z);

    void showCarBrandAndModel(CarBrand carBrand, CarModel carModel);

    void showDialog();

    void showError(String str);

    @AddToEndSingle
    void showItems(List<? extends Object> list);

    void showNoData();

    @AddToEndSingle
    void showStatusMessage(int i);

    void showStsOwner(Sts sts, TransportOwner transportOwner);

    @AddToEndSingle
    void showTitle(int i);

    void showToast(String str);
}
