/*
 * Lazily creates one real socket handler from a factory, the first time a matching socket is seen.
 * Selected-protocol queries and protocol configuration are then forwarded to that handler. Until a
 * socket matches, queries return null and configuration does nothing.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SslSocketHandler {
	public final DelegateFactory factory;
	/**
	 * Created at most once, and only read or set under this object's monitor in delegateFor.
	 */
	public SslSocketHandler delegate;

	public DelegatingSocketAdapter(DelegateFactory delegateFactory) {
		this.factory = delegateFactory;
	}

	public final synchronized SslSocketHandler delegateFor(SSLSocket sSLSocket) {
		// Only the first matching socket creates the delegate; later sockets reuse it whether they
		// match or not.
		if (this.delegate == null && this.factory.matches(sSLSocket)) {
			this.delegate = this.factory.createDelegate(sSLSocket);
		}
		return this.delegate;
	}

	@Override
	public final boolean isAlpnSupported() {
		// Reports ALPN support unconditionally, even when no delegate exists yet.
		return true;
	}

	@Override
	public final boolean matchesSocket(SSLSocket sSLSocket) {
		return this.factory.matches(sSLSocket);
	}

	@Override
	public final String getSelectedProtocol(SSLSocket sSLSocket) {
		SslSocketHandler delegateFor = delegateFor(sSLSocket);
		if (delegateFor != null) {
			return delegateFor.getSelectedProtocol(sSLSocket);
		}
		return null;
	}

	@Override
	public final void configureProtocols(SSLSocket sSLSocket, String str, List<? extends TransportProtocol> protocols) {
		// A null protocol list throws before any delegate is created.
		protocols.getClass();
		SslSocketHandler delegateFor = delegateFor(sSLSocket);
		if (delegateFor != null) {
			delegateFor.configureProtocols(sSLSocket, str, protocols);
		}
	}

	public interface DelegateFactory {
		boolean matches(SSLSocket sSLSocket);

		SslSocketHandler createDelegate(SSLSocket sSLSocket);
	}
}
