/*
 * A host-state listener tied to the main activity and the deep-link presenter. It takes no action
 * on host-state updates.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.deeplink.DeepLinkPresenter;
import ru.syredex.android.main.MainActivity;

public final class MainActivityDeepLinkListener implements HostStateListener {
    public final MainActivity activity;
    public final DeepLinkPresenter presenter;

    public MainActivityDeepLinkListener(MainActivity mainActivity, DeepLinkPresenter deepLinkPresenter, View view) {
        // Both checks throw NullPointerException on null. The view is checked but not stored.
        deepLinkPresenter.getClass();
        view.getClass();
        this.activity = mainActivity;
        this.presenter = deepLinkPresenter;
    }

    @Override
    public final void updateHostState(boolean z) {
    }
}
