/*
 * Builds the list of network monitors from a NetworkMonitorConfig. Three rules built from the
 * config's primary node, filter source and secondary node always come first. On API 28 and later
 * one NetworkCallbackMonitor over the ConnectivityManager is added; earlier versions instead add
 * four monitors sharing the config's network state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public final class NetworkMonitors {
    public final ArrayList monitors;

    public NetworkMonitors(NetworkMonitorConfig networkMonitorConfig) {
        networkMonitorConfig.getClass();
        String str = NetworkConstants.TAG;
        NetworkState networkState = networkMonitorConfig.networkState;
        ArrayList listOfRules = ListFactory2.listOf(new NetworkCapabilitiesRequest[]{new InvertedBooleanRule(networkMonitorConfig.primaryNode), new FineFilter(networkMonitorConfig.filterSource), new SecondaryNodeRule(networkMonitorConfig.secondaryNode)});
        // Example: on API 30 the list ends with 4 entries, on API 26 with 7.
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = networkMonitorConfig.context;
            context.getClass();
            Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            listOfRules.add(new NetworkCallbackMonitor((ConnectivityManager) systemService));
        } else {
            // networkState is null-checked once here, and the same reference feeds all four
            // monitors.
            listOfRules.addAll(ListFactory2.listOfRules(new BooleanRuleBase[]{new ConnectedStateFilter(Objects.requireNonNull(networkState)), new WifiStateMonitor(networkState), new NetworkNotRoamingController(networkState), new MeteredStateMonitor(networkState)}));
        }
        this.monitors = listOfRules;
    }
}
