package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ManualOrganizationView extends MvpView {
    @OneExecution
    void showProgress();

    void showContent();

    void setSaveEnabled(boolean z);

    @OneExecution
    void showError(String str);

    void setNameVisible(boolean z);

    void setButtonEnabled(boolean z);

    void showOrganizationTypes(List<? extends ReceiptLink> list);

    void showTitleRes(int i);

    void showMessage(String str);

    @OneExecution
    void showToast(String str);
}
