package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moxy.MvpPresenter;

import ru.syredex.android.webview.captcha.CaptchaState;
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment;
import ru.syredex.android.webview.captcha.WebViewCaptchaPresenter;

/**
 * Receives a captcha callback and passes a token result to the fragment's presenter.
 */
public final class CaptchaResultHandler4 implements Function2 {

	public final WebViewCaptchaFragment owner;

	public CaptchaResultHandler4(WebViewCaptchaFragment owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		CaptchaCallback.TokenType type = (CaptchaCallback.TokenType) o;
		String token = (String) o1;
		WebViewCaptchaFragment.Companion companion = WebViewCaptchaFragment.COMPANION;
		WebViewCaptchaFragment owner = this.owner;
		MvpPresenter presenter = (WebViewCaptchaPresenter) owner.presenterDelegate.getValue(owner, WebViewCaptchaFragment.delegatedProperties[1]);
		// Only TOKEN is handled: it stores the token result, then closes the screen. Any other
		// type goes to ExhaustiveCheck.fail.
		switch (type) {
			case TOKEN:
				((CaptchaView) presenter.getViewState()).setResult(new CaptchaState.Token(token));
				((CaptchaView) presenter.getViewState()).closeScreen();
				return Unit.INSTANCE;
			default:
				ExhaustiveCheck.fail();
				return null;
		}
	}
}
