package ru.syredex.android.registration.inner.sts.remind;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of the sheet that adds the car by its plate and sets a reminder to add its STS.
 */
@OneExecution
public interface AddStsRemindView extends MvpView {
    @AddToEndSingle
    void setLoading(boolean isVisible);

    void showMessage(String message);

    void onAddSuccess();

    void close();
}
