/*
 * Two unrelated helpers. One is a size sum that counts its first value by its base-128 varint
 * length. The other builds a captcha web view fragment carrying its arguments and result request
 * key.
 */
package unnamed;

public final class CaptchaUtils {
	public static int combineValues(int length, int byteCount, int tagSize) {
		// Example: length 300 needs 2 varint bytes, so combineValues(300, 300, 1) is 2 + 300 + 1 =
		// 303.
		return varintSize(length) + byteCount + tagSize;
	}

	/**
	 * Bytes that value takes as a base-128 varint: 1 to 5 (a negative value takes 5).
	 */
	private static int varintSize(int value) {
		if ((value & ~0x7F) == 0) return 1;
		if ((value & ~0x3FFF) == 0) return 2;
		if ((value & ~0x1FFFFF) == 0) return 3;
		if ((value & ~0xFFFFFFF) == 0) return 4;
		return 5;
	}

	public static ru.syredex.android.webview.captcha.WebViewCaptchaFragment createCaptchaFragment(ru.syredex.android.webview.captcha.WebViewCaptchaFragment.Companion companion, UrlArgs args, String requestKey) {
		// A null companion or null args throws before any fragment is created.
		companion.getClass();
		args.getClass();
		ru.syredex.android.webview.captcha.WebViewCaptchaFragment webViewCaptchaFragment = new ru.syredex.android.webview.captcha.WebViewCaptchaFragment();
		webViewCaptchaFragment.setArgs(args);
		AppUtils.setRequestKey(webViewCaptchaFragment, requestKey);
		return webViewCaptchaFragment;
	}
}
