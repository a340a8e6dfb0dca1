/*
 * Transport factory that builds a TransportImpl only for an encoding in its configured set,
 * passing the stored serializer and sink along with the caller's name, encoding and transformer.
 */
package unnamed;

import java.util.Set;
import androidx.profileinstaller.Encoding;

public final class EncodingFactory implements TransportFactory {
    public final Set<Encoding> encodings;
    public final TokenEntry serializer;
    public final TransportSink registry;

    public EncodingFactory(Set encodings, TokenEntry serializer, TransportSink registry) {
        this.encodings = encodings;
        this.serializer = serializer;
        this.registry = registry;
    }

    @Override
    public final TransportImpl getTransport(String name, Encoding encoding, ValueMapper2 transformer) {
        if (this.encodings.contains(encoding)) {
            return new TransportImpl<>(this.serializer, name, encoding, transformer, this.registry);
        }
        // An unsupported encoding throws IllegalArgumentException, whose message lists the
        // supported set.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings));
    }
}
