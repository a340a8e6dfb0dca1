/*
 * Writes an object to JSON text in memory, using the object encoders, value encoders, fallback
 * encoder and null-handling flag from the configuration.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public final class ObjectSerializer {

    public final EncoderConfig options;

    public ObjectSerializer(EncoderConfig options) {
        this.options = options;
    }

    public final String serialize(Object obj) {
        StringWriter w = new StringWriter();
        try {
            JsonEncoderContext gen = new JsonEncoderContext(w, options.objectEncoders, options.valueEncoders,
                    options.fallbackEncoder, options.ignoreNullValues);
            gen.writeValue(obj);
            // Open nesting must be closed before the flush, or closing brackets would be missing
            // from the returned text.
            gen.finishNesting();
            gen.jsonWriter.flush();
        } catch (IOException ignored) {
        }
        return w.toString();
    }
}
