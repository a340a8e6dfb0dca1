/*
 * Starts route selection for one HTTP call. The constructor asks the address's proxy selector for
 * proxies for the URL, falls back to a direct connection when none are given, and reports the
 * start and end of selection to the call's event listener. hasNext says whether any proxy is still
 * untried or any postponed route is waiting. RouteBatch pairs a list of routes with a cursor.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class ProxyRoutePlanner {
    public final ConnectionAddress address;
    public final OrderedItemSet routeDatabase;
    public final HttpCall call;
    public final boolean useFallback;
    public List<? extends Proxy> proxies;
    public int nextProxyIndex;
    public List<? extends InetSocketAddress> socketAddresses;
    public final ArrayList pendingRoutes;

    public ProxyRoutePlanner(ConnectionAddress address, OrderedItemSet routeDatabase, HttpCall call, boolean z) {
        // getClass() null-checks both arguments, so a null routeDatabase or call throws before any
        // state is set.
        routeDatabase.getClass();
        call.getClass();
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.useFallback = z;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        this.proxies = emptyList;
        this.socketAddresses = emptyList;
        this.pendingRoutes = new ArrayList();
        RequestUrl url = address.url;
        call.eventListener.proxySelectStart(call, url);
        URI uri = url.toUri();
        List proxyList;
        // A URI without a host cannot be passed to the selector, so it gets a direct connection.
        if (uri.getHost() == null) {
            proxyList = DefaultTimeZone.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> selected = address.proxySelector.select(uri);
            // A null or empty selector result also falls back to NO_PROXY, so the proxy list is
            // never empty after construction.
            proxyList = selected != null && !selected.isEmpty() ? DefaultTimeZone.toImmutableList(selected) : DefaultTimeZone.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        this.proxies = proxyList;
        this.nextProxyIndex = 0;
        call.eventListener.proxySelectEnd(call, url, proxyList);
    }

    public final boolean hasNext() {
        // True while an unused proxy remains or postponed routes are queued; for example, 1 proxy
        // with index 1 and an empty pending list gives false.
        return (this.nextProxyIndex < this.proxies.size()) || (this.pendingRoutes.isEmpty() ^ true);
    }

    public static final class RouteBatch {
        /**
         * Starts at 0, the first route in routes.
         */
        public int nextIndex;
        public final ArrayList routes;

        public RouteBatch(ArrayList routes) {
            this.routes = routes;
        }
    }
}
