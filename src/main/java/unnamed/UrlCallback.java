/*
 * Uses one target in two ways. accept ignores its argument and asks the target
 * PayByUinQrScanFragment to request camera permission. apply ignores its argument, treats the
 * target as a URL string and returns a new WebViewFragment restored with WebArgs for that URL. A
 * target of the other type fails the cast.
 */
package unnamed;

import ru.syredex.android.uin.qr.PayByUinQrScanFragment;
import unnamed.WebViewBeforeRegistrationView;
import ru.syredex.android.webview.WebViewFragment;

public final class UrlCallback implements ValueConsumer, Cancelable {
	public final Object target;

	public UrlCallback(Object object) {
		this.target = object;
	}

	@Override
	public void accept(Object object) {
		PayByUinQrScanFragment fragment = (PayByUinQrScanFragment) this.target;
		PayByUinQrScanFragment.Companion companion = PayByUinQrScanFragment.Companion;
		fragment.requestCameraPermission();
	}

	@Override
	public Object apply(Object object) {
		String url = (String) this.target;
		WebViewBeforeRegistrationView fragment = new WebViewFragment();
		fragment.restoreState(new WebArgs(url, true, null, false, null, null, null, 124));
		return fragment;
	}
}
