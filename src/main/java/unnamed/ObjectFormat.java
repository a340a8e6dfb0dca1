/*
 * Entry point for text encoding. parse reads one value through a codec's descriptor and rejects
 * anything after it but whitespace. serialize writes a value into a pooled char buffer. Both use
 * the settings and trust manager given at construction, and DEFAULT is a Standard instance built
 * with fresh ObjectSettings.
 */
package unnamed;

import android.util.JsonWriter;

public abstract class ObjectFormat {
    public final ObjectBuilder encoder = new ObjectBuilder();
    public final ObjectSettings options;
    public final TrustManagerBase transform;

    public static final Standard DEFAULT = new Standard(new ObjectSettings(), Defaults.trustManager);

    public static final class Standard extends ObjectFormat {
        public Standard(ObjectSettings objectSettings, TrustManagerBase moduleTrustManager) {
            super(objectSettings, moduleTrustManager);
        }
    }

    public ObjectFormat(ObjectSettings settings, TrustManagerBase trustManager) {
        this.options = settings;
        this.transform = trustManager;
    }

    public final Object parse(TypedCodec typedCodec, String string) {
        JsonReader reader = new JsonReader(string);
        ObjectParser objectParser = new ObjectParser(this, ValueType.OBJ, reader, typedCodec.getDescriptor());
        Object value = objectParser.readValue(typedCodec);
        // skip trailing whitespace; any other character after the value is an error
        int position = reader.position;
        String source;
        byte token;
        while (true) {
            source = reader.source;
            if (position == -1 || position >= source.length()) {
                reader.position = source.length();
                // Token 10 marks the end of input; for example "{} \n" ends here, while "{} x"
                // stops at 'x' and fails below.
                token = 10;
                break;
            }
            int next = position + 1;
            char c = source.charAt(position);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                reader.position = next;
                token = TokenClasses.ofChar(c);
                break;
            }
            position = next;
        }
        if (token != 10) {
            // reader.position is one past the offending character, so position - 1 names that
            // character in the message.
            JsonReader.fail(reader, "Expected EOF after parsing, but had " + source.charAt(reader.position - 1) + " instead", 0, 6);
            throw null;
        }
        return value;
    }

    public final String serialize(TypedCodec typedCodec, Object obj) {
        ScratchWriter scratchWriter = new ScratchWriter();
        // reuse a pooled char buffer if one is available
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] buffer;
        synchronized (pool) {
            BufferDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            buffer = null;
            // Takes the most recently returned buffer and lowers charsTotal by its length, so the
            // pool's running total stays in step with what it holds.
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.charsTotal -= pooled.length;
                buffer = pooled;
            }
        }
        // When the pool is empty, a new 128-char array is used.
        scratchWriter.array = buffer == null ? new char[128] : buffer;
        try {
            // There is one adapter slot per ValueType entry, so the array size matches the number
            // of value kinds.
            new StreamingJsonEncoder(new JsonWriter(scratchWriter), this, ValueType.OBJ, new TypeAdapter[ValueType.getEntries().size()]).writeValue(typedCodec, obj);
            return scratchWriter.toString();
        } finally {
            // release runs whether encoding succeeds or throws.
            scratchWriter.release();
        }
    }
}
