package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * A screen that can ask the user to pass a captcha: the captcha page and the message shown with it.
 */
@OneExecution
public interface SupportView extends MvpView {
    void showMessage(UrlArgs urlArgs, String captchaMessage);
}
