/*
 * Wraps one target object and treats it differently for each interface. onFeaturesLoaded casts the
 * target to a WebViewFragment and launches a WebViewPresenterJob in the scope of the fragment's
 * default presenter. flashScreen casts the target to a ScreenFlashState and completes it under its
 * lock. Each method works only when the target has the matching type; otherwise the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import ru.syredex.android.webview.WebViewFeaturePresenter;
import ru.syredex.android.webview.WebViewFragment;

public final class WebViewCallback implements Dialogs.Listener, ValueConsumer {

    public final Object target;

    public WebViewCallback(Object target) {
        this.target = target;
    }

    @Override // unnamed.ValueConsumer
    public void onFeaturesLoaded(Object features) {
        WebViewFragment fragment = (WebViewFragment) this.target;
        Map map = (Map) features;
        WebViewFragment.ArgsFactory factory = WebViewFragment.factory;
        Iterable iterable = (Iterable) map.entrySet();
        // Walks the entries while their values are true; the outcome is not used.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext() && (Boolean) ((Map.Entry) iterator.next()).getValue()) {
            }
        }
        WebViewFeaturePresenter presenter = fragment.getDefaultPresenter2();
        // The job is launched whatever the map holds.
        CoroutineLauncher.launchDefault(PresenterScopes.scopeOf(presenter), null, null, new WebViewPresenterJob(presenter, null), 3);
    }

    @Override // unnamed.Dialogs.Listener
    public void flashScreen() {
        ScreenFlashState flashWrapper = (ScreenFlashState) this.target;
        // Holding the lock keeps the null check and complete together. A missing pendingListener
        // is only logged, and complete still runs.
        synchronized (flashWrapper.lock) {
            if (flashWrapper.pendingListener == null) {
                Logs.log("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            flashWrapper.complete();
            Unit unit = Unit.INSTANCE;
        }
    }
}
