/*
 * Moxy view contract for a captcha screen. Messages and captcha states run once, while only the
 * latest showResult call is kept for a view that attaches again.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;
import ru.syredex.android.webview.captcha.CaptchaState;

@OneExecution
public interface CaptchaView extends MvpView {
    @OneExecution
    void showMessage(String message);

    @OneExecution
    void showCaptcha(CaptchaState captchaState);

    @AddToEndSingle
    void showResult();

    void hideProgress();

}
