/*
 * Encodes an object into a byte stream by looking up the validator registered for the object's
 * class and handing it a new EncodingContext built over the output and all the encoder maps.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ObjectEncoder {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final Validator<Object> fallbackEncoder;

    public ObjectEncoder(HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(ByteArrayOutputStream output, Object object) throws IOException {
        EncodingContext context = new EncodingContext(output, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null object writes nothing, although a context has already been built.
        if (object == null) {
            return;
        }
        // The lookup is by exact runtime class, so a subclass of a registered type finds no
        // encoder and throws EncodingException.
        Validator<Object> validator = (Validator<Object>) this.objectEncoders.get(object.getClass());
        if (validator != null) {
            validator.encode(object, context);
            return;
        }
        throw new EncodingException("No encoder for " + object.getClass());
    }

    public static final class Builder implements ConfigBuilder2<Builder> {
        public static final FallbackEncoder DEFAULT_FALLBACK_ENCODER = new FallbackEncoder();
    }
}
