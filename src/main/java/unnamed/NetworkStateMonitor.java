package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.text.NumberFormat;

import ru.syredex.android.common.app.App;

public final class NetworkStateMonitor implements AnalyticsTracker {
	public final ConnectivityManager connectivityManager;
	public final SettingsStore settings;
	public final LazyValue stateLazy;

	public NetworkStateMonitor(Context context, SettingsStore settingsStore) {
		super();
		this.settings = settingsStore;
		// "connectivity" is the name of the ConnectivityManager system service.
		Object systemService = context.getSystemService("connectivity");
		this.connectivityManager = (ConnectivityManager)systemService;
		// The network state is computed once on first access, under synchronization, and then
		// reused.
		this.stateLazy = LazyFactory2.synchronizedLazy(new ConnectivityLambda(0, this));
	}

	@Override
	public final boolean isVpnConnected() {
		// Transport 4 is TRANSPORT_VPN in NetworkCapabilities.
		return hasTransport(4);
	}

	@Override
	public final Valued getNetworkState() {
		return (Valued)this.stateLazy.getValue();
	}

	@Override
	public final boolean isWifiConnected() {
		return hasTransport(1);
	}

	@Override
	public final boolean isCellularConnected() {
		return hasTransport(0);
	}

	/**
	 * True if the active network uses Wi-Fi, cellular, ethernet, Bluetooth or VPN. False when
	 * there is no active network or its capabilities are unavailable.
	 */
	@Override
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

	/**
	 * Checks one NetworkCapabilities transport on the active network. Any exception is reported
	 * and treated as the transport being absent.
	 */
	public final boolean hasTransport(int i) {
		boolean b = false;
		try {
			NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
			if (networkCapabilities != null) {
				b = networkCapabilities.hasTransport(i);
			}
		} catch (Exception e) {
			AppComponent component = App.component;
			((AppComponent) App.Companion.getComponent()).getUiDispatcher().report(e, true);
			NumberFormat numberFormat = Formatters.numberFormat;
		}
		return b;
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public final boolean isNetworkConnected() {
		NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
