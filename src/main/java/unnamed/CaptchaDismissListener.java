/*
 * On a click, sets the captcha fragment's state to closed through showCaptcha and then dismisses
 * the fragment.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.webview.captcha.CaptchaState;
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment;

public final class CaptchaDismissListener implements View.OnClickListener {
    public final WebViewCaptchaFragment captchaDialog;

    public CaptchaDismissListener(final WebViewCaptchaFragment captchaDialog) {
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onClick(final View it) {
        this.captchaDialog.showCaptcha(CaptchaState.Closed.INSTANCE);
        // The closed state is reported first, while the fragment is still showing.
        this.captchaDialog.dismiss();
    }
}
