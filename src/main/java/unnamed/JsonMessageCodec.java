/*
 * Codec that turns JSON values into UTF-8 bytes and back. Null maps to null in both directions.
 * Strings are quoted as JSON literals, and any other value is written as its toString form.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessageCodec implements BinaryMessageCodec<Object> {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override // unnamed.BinaryMessageCodec
    public final Object decodeMessage(ByteBuffer byteBuffer) {
        // A missing message decodes to null rather than failing.
        if (byteBuffer == null) {
            return null;
        }
        try {
            Utf8StringCodec.INSTANCE.getClass();
            String text = Utf8StringCodec.decode(byteBuffer);
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            // Anything left after the first value is rejected, so two values in one message fail
            // rather than losing the second.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            // Parse errors surface as IllegalArgumentException with the JSONException kept as the
            // cause.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override // unnamed.BinaryMessageCodec
    public final ByteBuffer encodeMessage(Object obj) {
        // Null encodes to no buffer at all, mirroring decodeMessage.
        if (obj == null) {
            return null;
        }
        Object wrapped = JsonValues.wrap(obj);
        if (wrapped instanceof String) {
            Utf8StringCodec codec = Utf8StringCodec.INSTANCE;
            // Quoting makes a plain string valid JSON: hi becomes "hi", with inner quotes escaped.
            String quoted = JSONObject.quote((String) wrapped);
            codec.getClass();
            return Utf8StringCodec.encode(quoted);
        }
        Utf8StringCodec codec2 = Utf8StringCodec.INSTANCE;
        codec2.getClass();
        // Other wrapped values, such as objects, arrays and numbers, are written through their
        // toString form.
        return Utf8StringCodec.encode(wrapped.toString());
    }
}
