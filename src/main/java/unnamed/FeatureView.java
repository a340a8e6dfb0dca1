/*
 * View commands for email and phone editing: save button state, hints with error flags, field
 * values and messages, each under Moxy's @OneExecution strategy.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FeatureView extends MvpView {
    void setSaveButtonEnableState(boolean enabled);

    void setEmailDescription(int textId, boolean hasError);

    void setPhoneDescription(int textId, boolean hasError);

    void showSaveSuccess();

    void showMessage(String error);

    void setContactFields(String email, String phone);
}
