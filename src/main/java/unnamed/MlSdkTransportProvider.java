/*
 * Lazy whose get asks the factory for a transport under a fixed name, with proto encoding and a
 * new PackedFloatMath. Nothing is cached, so every call builds a new transport.
 */
package unnamed;

import androidx.profileinstaller.Encoding;
import kotlin.Lazy;

public final class MlSdkTransportProvider implements Lazy {

    public final EncodingFactory factory;

    public MlSdkTransportProvider(EncodingFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Encoding of = new Encoding("proto");
        PackedFloatMath packedFloatMath = new PackedFloatMath();
        return factory.create("FIREBASE_ML_SDK", of, packedFloatMath);
    }
}
