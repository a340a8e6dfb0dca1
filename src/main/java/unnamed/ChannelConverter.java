/*
 * Declares a converter that turns a ConversionInput into a FutureAwaiter and exposes header and id
 * sources.
 */
package unnamed;

public interface ChannelConverter {
    FutureAwaiter convert(ConversionInput input);

    ValueSource getHeaders();

    ValueSource getId();
}
