/*
 * Takes the builder's source, cache size and extras into final fields once, at construction;
 * cacheSize may be null.
 */
package unnamed;

public final class PayloadConfig {
    public final PayloadSource source;
    public final Integer cacheSize;
    public final PayloadExtras extras;

    public PayloadConfig(PayloadConfigBuilder builder) {
        this.source = builder.source;
        this.cacheSize = builder.cacheSize;
        this.extras = builder.extras;
    }
}
