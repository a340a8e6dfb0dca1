/*
 * Holds the client settings copied from a FrameBuilder: six setting groups are taken from the
 * builder, and proxyConfig is always null.
 */
package unnamed;

public final class ClientConfig {
    public final CacheSettings cache;
    public final DispatcherSettings dispatcher;
    public final CookieSettings cookies;
    public final HeaderSettings headers;
    public final ProxySettings proxyConfig;
    public final RetrySettings retryPolicy;
    public final TimeoutSettings timeouts;

    /**
     * Only references are copied, so the setting objects themselves are shared with the builder.
     */
    public ClientConfig(FrameBuilder frameBuilder) {
        this.timeouts = frameBuilder.timeouts;
        this.headers = frameBuilder.headers;
        this.cookies = frameBuilder.cookies;
        this.retryPolicy = frameBuilder.retryPolicy;
        this.cache = frameBuilder.cache;
        this.dispatcher = frameBuilder.dispatcher;
        this.proxyConfig = null;
    }
}
