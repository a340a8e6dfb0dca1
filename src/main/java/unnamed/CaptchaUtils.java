package unnamed;

public final class CaptchaUtils {
	public static int combineValues(int i, int i2, int i3) {
		// Plain int sum of the size and the two values, which wraps on overflow.
		return Writer.computeSize(i) + i2 + i3;
	}

	public static ru.syredex.android.webview.captcha.WebViewCaptchaFragment createCaptchaFragment(ru.syredex.android.webview.captcha.WebViewCaptchaFragment.Companion companion, UrlArgs args, String requestKey) {
		// companion and args must be non-null. requestKey is not checked.
		companion.getClass();
		args.getClass();
		ru.syredex.android.webview.captcha.WebViewCaptchaFragment webViewCaptchaFragment = new ru.syredex.android.webview.captcha.WebViewCaptchaFragment();
		webViewCaptchaFragment.restoreArgs(args);
		AppUtils.setRequestKey(webViewCaptchaFragment, requestKey);
		return webViewCaptchaFragment;
	}
}
