/*
 * Holds one route: the target address, the proxy used and the socket address to connect to,
 * compared by all three fields; toString renders it for messages.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ProxyRoute(
    @JvmField val address: RouteAddress,
    @JvmField val proxy: Proxy,
    @JvmField val socketAddress: InetSocketAddress
) {
    override fun equals(other: Any?): Boolean {
        return other is ProxyRoute &&
                other.address == address &&
                other.proxy == proxy &&
                other.socketAddress == socketAddress
    }

    /**
     * Hashes the same three fields that equals compares, so equal routes get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        val transactionResult = StringBuilder()
        val url = address.url
        // This local shadows the address field and holds the URL's host.
        val address = url.host
        val inetAddress = socketAddress.address
        var transactionId: String? = inetAddress?.hostAddress
        val canonicalHost = transactionId?.let { canonicalizeHost(it) }
        // A host that contains ':' is written in brackets, as an IPv6 literal is.
        if (address.contains(':')) {
            transactionResult.append("[").append(address).append("]")
        } else {
            transactionResult.append(address)
        }
        // The URL port is shown when it differs from the socket port, or when the host already
        // equals the resolved address, since nothing else follows it in that case.
        if (url.port != socketAddress.port || address == canonicalHost) {
            transactionResult.append(":").append(url.port)
        }
        // When the host differs from the resolved address, the socket address follows, after " at
        // " for a direct connection or " via proxy " otherwise; "<unresolved>" stands in when the
        // socket address has no InetAddress.
        if (address != canonicalHost) {
            if (proxy == Proxy.NO_PROXY) {
                transactionResult.append(" at ")
            } else {
                transactionResult.append(" via proxy ")
            }
            if (canonicalHost == null) {
                transactionResult.append("<unresolved>")
            } else if (canonicalHost.contains(':')) {
                transactionResult.append("[").append(canonicalHost).append("]")
            } else {
                transactionResult.append(canonicalHost)
            }
            transactionResult.append(":").append(socketAddress.port)
        }
        return transactionResult.toString()
    }
}
