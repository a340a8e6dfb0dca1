/*
 * Answers connectivity questions through the system ConnectivityManager and exposes a StateFlow of
 * network state that is built lazily. The per-transport checks go through hasTransport, which
 * inspects the active network's capabilities and reports failures instead of throwing.
 * hasAnyTransport does its own lookup with no catch. The flow is created on the first
 * getNetworkState call from this monitor and the scope provider.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlow;

import ru.syredex.android.common.app.App;

public final class NetworkStateMonitor {
	public final ConnectivityManager connectivityManager;
	public final CoroutineScopeProvider settings;
	public final Lazy<StateFlow<Boolean>> stateLazy;

	public NetworkStateMonitor(Context context, CoroutineScopeProvider settingsStore) {
		super();
		this.settings = settingsStore;
		Object systemService = context.getSystemService("connectivity");
		this.connectivityManager = (ConnectivityManager)systemService;
		// Lazy, so the flow is built on the first getNetworkState call and the same flow is
		// returned afterwards.
		this.stateLazy = LazyKt.lazy(() -> NetworkStateCoroutineKt.networkStateFlow(this, settingsStore));
	}

	public final boolean isVpnConnected() {
		// 4 is NetworkCapabilities.TRANSPORT_VPN; below, 1 is Wi-Fi and 0 is cellular.
		return hasTransport(4);
	}

	public final StateFlow<Boolean> getNetworkState() {
		return this.stateLazy.getValue();
	}

	public final boolean isWifiConnected() {
		return hasTransport(1);
	}

	public final boolean isCellularConnected() {
		return hasTransport(0);
	}

	/**
	 * True when the active network uses Wi-Fi, cellular, Ethernet, Bluetooth or VPN (transports 1,
	 * 0, 3, 2, 4); false when there is no active network or no capabilities.
	 */
	public final boolean hasAnyTransport() {
		Network activeNetwork = this.connectivityManager.getActiveNetwork();
		if (activeNetwork == null) {
			return false;
		}
		NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
		if (networkCapabilities == null) {
			return false;
		}
		if (networkCapabilities.hasTransport(1)) {
			return true;
		}
		if (networkCapabilities.hasTransport(0)) {
			return true;
		}
		if (networkCapabilities.hasTransport(3)) {
			return true;
		}
		if (networkCapabilities.hasTransport(2)) {
			return true;
		}
		return networkCapabilities.hasTransport(4);
	}

	public final boolean hasTransport(int i) {
		boolean b = false;
		try {
			NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
			if (networkCapabilities != null) {
				b = networkCapabilities.hasTransport(i);
			}
		} catch (Exception e) {
			// Any exception goes to the app's error reporter, and the method then answers false.
			App.Companion.getAppComponent().errorReporterProvider.get().report(e, true);
		}
		return b;
	}

	public final boolean isNetworkConnected() {
		NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
