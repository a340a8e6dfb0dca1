/*
 * Holds a route key and, given a Context, builds an intent for the container activity showing the
 * web view fragment. The web arguments carry the key and a true flag.
 */
package unnamed;

import android.content.Context;

import ru.syredex.android.common.activity.ContainerActivity;
import ru.syredex.android.webview.WebViewFragment;

public final class ContainerLauncher implements Cancelable {

	public final String routeKey;

	public ContainerLauncher(String str) {
		this.routeKey = str;
	}

	@Override
	public final Object create(Object obj) {
		Context context = (Context) obj;
		// getClass acts as a null check on the context before any intent is built.
		context.getClass();
		int i = ContainerActivity.$r8$clinit;
		return ((ContainerActivity.IntentFactory) null).newIntent(context, new WebArgs(this.routeKey, true, null, false, null, null, null, 52), WebViewFragment.class);
	}
}
