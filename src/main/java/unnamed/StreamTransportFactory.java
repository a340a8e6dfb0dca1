/*
 * Singleton factory that builds a Transport from a TransportConfig. The secure flag selects the
 * channel mode, the URL is converted to a URI, and each transport gets its own
 * TraceSessionManager.
 */
package unnamed;

import java.util.concurrent.Executor;
import ru.syredex.android.profile.entities.Transport;

public final class StreamTransportFactory extends TransportFactory {

    public static final StreamTransportFactory INSTANCE = new StreamTransportFactory();

    @Override
    public final Transport createTransport(TransportConfig config, String serviceName, Executor executor, TransportCallbacks tcpCallbacks, AllowedState allowedState) {
        ChannelMode secureMode;
        // A secure config uses ChannelMode.secureMode(); any other config uses DEFAULT_MODE. In
        // both cases the config's options are applied.
        if (config.secure) {
            secureMode = ChannelMode.secureMode();
        } else {
            ChannelMode baseMode = ChannelMode.BASE_MODE;
            int defaultFlags = ChannelDefaults.FLAGS;
            secureMode = ChannelMode.DEFAULT_MODE;
        }
        return new Transport(serviceName, UrlUtils.toUri(config.url), new ChannelAdapter(config.options, secureMode), executor, tcpCallbacks, config.timeout, new TraceSessionManager());
    }

    @Override
    public final void requireListener(AllowedState allowedState) {
        // Stream transports put no extra requirement on the allowed state.
    }
}
