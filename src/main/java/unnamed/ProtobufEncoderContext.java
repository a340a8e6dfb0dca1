/*
 * Serializes values into protocol-buffer wire format on an output stream. The write methods and
 * encodeObject dispatch on the value's type to varint, fixed-width, length-delimited, collection,
 * map or registered-encoder paths, each starting with a tag made of the field number shifted left
 * three bits, ORed with the wire type. Field numbers and integer modes come from the Config
 * annotation on each FieldSpec. Nested messages are encoded twice: first into a byte-counting
 * stream, by swapping the shared out field, to learn their length, then for real. A true skip flag
 * drops zero, empty or zero-length values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufEncoderContext implements ValueWriter {
    public static final Charset utf8;
    /**
     * Static descriptors numbered 1 and 2 under the DEFAULT mode, built once in the static block.
     */
    public static final FieldSpec keyField;
    public static final FieldSpec valueField;
    public static final NoopEncoder noopEncoder;
    /**
     * Keyed by the exact runtime class of a value, so a subclass does not match its parent's
     * entry; a hit is written as a length-delimited nested message.
     */
    public final HashMap objectEncoders;
    /**
     * Keyed the same way; a hit renders its value through the shared nestedEncoder instead of as a
     * nested message.
     */
    public final HashMap valueEncoders;
    public final Validator fallbackEncoder;
    public final NestedEncoderContext nestedEncoder;
    /**
     * Not final because encodeNestedObject swaps in a counting stream and restores it afterwards,
     * so every write must go through this field.
     */
    public OutputStream out;

    public ProtobufEncoderContext(final ByteArrayOutputStream outputStream, final HashMap objectEncoders, final HashMap valueEncoders, final Validator fallbackEncoder) {
        this.nestedEncoder = new NestedEncoderContext(this);
        this.out = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The annotation's level is the field number; a field without a Config annotation raises
     * ProtoEncodingException.
     */
    public static int getFieldNumber(final FieldSpec fieldDescriptor) {
        final Config config = fieldDescriptor.getAnnotation(Config.class);
        if (config == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        return config.level();
    }

    @Override
    public final ValueWriter writeObject(final FieldSpec fieldDescriptor, final Object o) throws IOException {
        this.encodeObject(fieldDescriptor, o, true);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(final FieldSpec fieldDescriptor, final boolean b) throws IOException {
        // True becomes 1 and false 0; because skip is set, a false value writes nothing.
        this.encodeInt(fieldDescriptor, (int)(b ? 1 : 0), true);
        return this;
    }

    @Override
    public final ValueWriter writeInt(final FieldSpec fieldDescriptor, final int n) throws IOException {
        this.encodeInt(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(final FieldSpec fieldDescriptor, final double n) throws IOException {
        this.encodeDouble(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ValueWriter writeLong(final FieldSpec fieldDescriptor, final long n) throws IOException {
        this.encodeLong(fieldDescriptor, n, true);
        return this;
    }

    public final void encodeInt(final FieldSpec fieldDescriptor, final int n, final boolean b) throws IOException {
        // With skip set, a zero value writes neither tag nor payload.
        if (b && n == 0) {
            return;
        }
        final Config config = fieldDescriptor.getAnnotation(Config.class);
        if (config == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        // The mode's ordinal picks the encoding: 0 plain varint, 1 zigzag varint, 2 fixed four
        // bytes.
        switch (config.mode().ordinal()) {
            case 0: {
                // Wire type 0 leaves the low three bits clear: field 1 gives tag 8.
                this.writeVarInt32(config.level() << 3);
                this.writeVarInt32(n);
                return;
            }
            case 1: {
                // zigzag-encoded signed value
                this.writeVarInt32(config.level() << 3);
                // Addition binds tighter than XOR, giving (2n) ^ (n >> 31): -1 becomes 1, 1
                // becomes 2, -2 becomes 3, so small negatives stay short.
                this.writeVarInt32(n + n ^ n >> 31);
                return;
            }
            case 2: {
                // fixed 32-bit value
                this.writeVarInt32(config.level() << 3 | 0x5);
                // Wire type 5 is followed by four little-endian bytes.
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
                return;
            }
            // Any other mode ordinal writes nothing for this field.
            default: {}
        }
    }

    public final void encodeLong(final FieldSpec fieldDescriptor, final long n, final boolean b) throws IOException {
        if (b && n == 0L) {
            return;
        }
        final Config config = fieldDescriptor.getAnnotation(Config.class);
        if (config == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        switch (config.mode().ordinal()) {
            case 0: {
                this.writeVarInt32(config.level() << 3);
                this.writeVarInt64(n);
                return;
            }
            case 1: {
                // zigzag-encoded signed value
                this.writeVarInt32(config.level() << 3);
                // Same zigzag over 64 bits: -1 becomes 1 and 1 becomes 2.
                this.writeVarInt64(n + n ^ n >> 63);
                return;
            }
            case 2: {
                // fixed 64-bit value
                this.writeVarInt32(config.level() << 3 | 0x1);
                // Wire type 1 is followed by eight little-endian bytes.
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
                return;
            }
            default: {}
        }
    }

    // Writes the value as a base-128 varint, low groups first.
    public final void writeVarInt32(int n) throws IOException {
        // Seven bits per byte, with the high bit set while more follow: 300 gives 0xAC then 0x02.
        // The unsigned shift makes a negative int end after five bytes.
        while ((n & 0xFFFFFF80) != 0x0L) {
            this.out.write((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        this.out.write(n & 0x7F);
    }

    public final void writeVarInt64(long n) throws IOException {
        // 64-bit form of the same loop; a negative long takes ten bytes.
        while ((n & 0xFFFFFFFFFFFFFF80L) != 0x0L) {
            this.out.write((int)(n & 0x7FL) | 0x80);
            n >>>= 7;
        }
        this.out.write((int)(n & 0x7FL));
    }

    public final void encodeDouble(final FieldSpec fieldDescriptor, final double n, final boolean b) throws IOException {
        if (b && n == 0.0) {
            return;
        }
        // Doubles always use wire type 1 with eight little-endian bytes, whatever the field's
        // mode.
        this.writeVarInt32(getFieldNumber(fieldDescriptor) << 3 | 0x1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(n).array());
    }

    public final void encodeObject(final FieldSpec fieldDescriptor, final Object o, final boolean b) throws IOException {
        // A null writes nothing, even with skip off.
        if (o == null) {
            return;
        }
        if (o instanceof CharSequence) {
            final CharSequence s = (CharSequence)o;
            if (b && s.length() == 0) {
                return;
            }
            this.writeVarInt32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
            // The length prefix counts UTF-8 bytes, not chars: a one-char "é" has length 2.
            final byte[] bytes = s.toString().getBytes(ProtobufEncoderContext.utf8);
            this.writeVarInt32(bytes.length);
            this.out.write(bytes);
        }
        else {
            if (o instanceof Collection) {
                final Iterator<?> iterator = ((Collection<?>)o).iterator();
                while (iterator.hasNext()) {
                    // Elements are written under the same field with skip off, so zero or empty
                    // elements still appear as repeated entries.
                    this.encodeObject(fieldDescriptor, iterator.next(), false);
                }
                return;
            }
            if (o instanceof Map) {
                final Iterator<?> iterator2 = ((Map<?, ?>)o).entrySet().iterator();
                while (iterator2.hasNext()) {
                    // Each map entry is written as a nested message under the same field, encoded
                    // by noopEncoder.
                    this.encodeNestedObject(ProtobufEncoderContext.noopEncoder, fieldDescriptor, iterator2.next(), false);
                }
                return;
            }
            // Double and Float are tested before Number, because both would also match the Number
            // branch.
            if (o instanceof Double) {
                this.encodeDouble(fieldDescriptor, (double)(Double)o, b);
                return;
            }
            if (o instanceof Float) {
                final float f = (float)o;
                if (b && f == 0.0f) {
                    return;
                }
                this.writeVarInt32(getFieldNumber(fieldDescriptor) << 3 | 0x5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            else if (o instanceof Number) {
                // Other numbers, such as Integer, are widened to long and follow the field's mode
                // through encodeLong.
                this.encodeLong(fieldDescriptor, ((Number)o).longValue(), b);
            }
            else if (o instanceof Boolean) {
                this.encodeInt(fieldDescriptor, ((boolean)o) ? 1 : 0, b);
            }
            else {
                if (o instanceof byte[]) {
                    final byte[] array = (byte[])o;
                    if (b && array.length == 0) {
                        return;
                    }
                    this.writeVarInt32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
                    this.writeVarInt32(array.length);
                    this.out.write(array);
                    return;
                }
                // Looked up by the exact class of the value; the class's own encoders win over the
                // enum and fallback paths.
                final Validator validator = (Validator)this.objectEncoders.get(o.getClass());
                if (validator != null) {
                    this.encodeNestedObject(validator, fieldDescriptor, o, b);
                }
                else {
                    final ItemRenderer itemRenderer = (ItemRenderer)this.valueEncoders.get(o.getClass());
                    if (itemRenderer != null) {
                        // The one shared nested context is reconfigured with this field and skip
                        // flag before each render call.
                        this.nestedEncoder.inline = false;
                        this.nestedEncoder.field = fieldDescriptor;
                        this.nestedEncoder.skipDefault = b;
                        itemRenderer.render(o, this.nestedEncoder);
                    }
                    else if (o instanceof ProtoEnum) {
                        // Both enum paths pass skip as true whatever the caller's flag, so a
                        // number or ordinal of 0 writes nothing.
                        this.encodeInt(fieldDescriptor, ((ProtoEnum)o).getNumber(), true);
                    }
                    else if (o instanceof Enum) {
                        this.encodeInt(fieldDescriptor, ((Enum)o).ordinal(), true);
                    }
                    else {
                        // Any object no earlier check handles is written as a nested message by
                        // the fallback encoder.
                        this.encodeNestedObject(this.fallbackEncoder, fieldDescriptor, o, b);
                    }
                }
            }
        }
    }

    // Encodes the object once into a counting stream to learn its length, then writes it length-delimited.
    public final void encodeNestedObject(final Validator validator, final FieldSpec fieldDescriptor, final Object o, final boolean b) throws IOException {
        final ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        final long length;
        try {
            final OutputStream previous = this.out;
            // Routing writes into the counter measures the payload's size without emitting it.
            this.out = counter;
            try {
                validator.encode(o, this);
            }
            finally {
                // Restored in finally so a failing encoder cannot leave the counter as the live
                // stream.
                this.out = previous;
            }
            length = counter.count;
        }
        catch (Throwable thrown) {
            // On failure the counter is still closed, and a failure from close is attached to the
            // original as suppressed.
            try {
                counter.close();
            }
            catch (Throwable suppressed) {
                thrown.addSuppressed(suppressed);
            }
            throw thrown;
        }
        counter.close();
        // With skip set, a nested message of zero bytes is omitted entirely.
        if (b && length == 0L) {
            return;
        }
        this.writeVarInt32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
        this.writeVarInt64(length);
        // The encoder runs a second time and must emit exactly the bytes it produced while
        // counting, or the length prefix will not match.
        validator.encode(o, this);
    }

    static {
        // Static descriptors are built once when the class loads, before any instance exists.
        utf8 = Charset.forName("UTF-8");
        final SignatureMode mode = SignatureMode.DEFAULT;
        final ConfigImpl keyConfig = new ConfigImpl(1, mode);
        final HashMap keyProperties = new HashMap<>();
        keyProperties.put(Config.class, keyConfig);
        keyField = new FieldSpec("key", PropertyMaps.of(keyProperties));
        final ConfigImpl valueConfig = new ConfigImpl(2, mode);
        final HashMap valueProperties = new HashMap<>();
        valueProperties.put(Config.class, valueConfig);
        valueField = new FieldSpec("value", PropertyMaps.of(valueProperties));
        noopEncoder = NoopEncoder.INSTANCE;
    }
}
