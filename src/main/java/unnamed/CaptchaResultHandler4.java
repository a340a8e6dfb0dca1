package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moxy.MvpPresenter;

import ru.syredex.android.webview.captcha.CaptchaState;
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment;

/**
 * Receives a captcha callback and passes a token result to the fragment's presenter.
 */
public final class CaptchaResultHandler4 implements Function2 {

	public final WebViewCaptchaFragment owner;

	public CaptchaResultHandler4(WebViewCaptchaFragment owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object rawType, Object rawToken) {
		JsTokenBridge.TokenType type = (JsTokenBridge.TokenType) rawType;
		String token = (String) rawToken;
		MvpPresenter presenter = this.owner.getPresenter();
		// Only TOKEN is handled: it sends the token result (showCaptcha), then closes the screen
		// (hideProgress). Any other type throws NoWhenBranchMatchedException.
		switch (type) {
			case TOKEN:
				((CaptchaView) presenter.getViewState()).showCaptcha(new CaptchaState.Token(token));
				((CaptchaView) presenter.getViewState()).hideProgress();
				return Unit.INSTANCE;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}
}
