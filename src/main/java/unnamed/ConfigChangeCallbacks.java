/*
 * Feeds system component callbacks and window focus changes into one ComponentHost2: configuration
 * changes go to updateConfiguration, any low-memory or trim signal clears the host's cache store
 * and releases its pool, and focus changes are written into the host's focus state value.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ConfigChangeCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
	public final ComponentHost2 host;

	public ConfigChangeCallbacks(ComponentHost2 componentHost2) {
		this.host = componentHost2;
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		this.host.updateConfiguration(configuration);
	}

	@Override
	@DeprecatedApi
	public final void onLowMemory() {
		ComponentHost2 componentHost2 = this.host;
		componentHost2.cache.store.clear();
		componentHost2.pool.release();
	}

	@Override
	public final void onTrimMemory(int i) {
		ComponentHost2 componentHost2 = this.host;
		componentHost2.cache.store.clear();
		componentHost2.pool.release();
	}

	@Override
	public final void onWindowFocusChanged(boolean z) {
		this.host.focusState.value.setValue(z);
	}
}
