package ru.syredex.android.registration.inner.sts;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * View of the STS entry screens (BaseAddStsFragment and its layouts).
 */
@OneExecution
public interface AddStsView extends MvpView {
    @AddToEndSingle
    void setToolbarTitle(String title);

    @AddToEndSingle
    void setAcceptButtonText(int text);

    @AddToEndSingle
    void setKeyboard(int keyboard);

    @AddToEndSingle
    void showCountInfo(String title, String subtitle);

    void setGrz(String grz);

    void focusSts();

    void showStsError();

    void showAboutDialog();

    void showRemindDialog();

    void showFinesCountDialog(int count, String title, String subtitle);

    void openNextScreen(String sts, String grz, boolean isOrganization);

    void closeScreen();
}
