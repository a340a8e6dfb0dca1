/*
 * Describes a map entry by key type, value type and default value, held in a ValueHolder7 built
 * once in the constructor. The static helpers encode or size an entry with the key as field 1 and
 * the value as field 2.
 */
package unnamed;

public final class ValuePair {

    public final ValueHolder7 holder;

    public ValuePair(WireType keyType, WireType valueType, Object defaultValue) {
        super();
        ValueHolder7 metadata = new ValueHolder7();
        metadata.keyType = keyType;
        metadata.valueType = valueType;
        metadata.defaultValue = defaultValue;
        this.holder = metadata;
    }

    public static void writeAll(FieldWriter writer, ValueHolder7 metadata, Object key, Object value) {
        FieldCodec.writeElement(writer, ((WireType)metadata.keyType), 1, key);
        FieldCodec.writeElement(writer, ((WireType)metadata.valueType), 2, value);
    }

    public static int computeSize(ValueHolder7 metadata, Object key, Object value) {
        // Must add up the same two fields, with the same numbering, that writeAll writes, so the
        // size matches the encoded bytes.
        return FieldCodec.computeElementSize(((WireType)metadata.keyType), 1, key) + FieldCodec.computeElementSize(((WireType)metadata.valueType), 2, value);
    }

    public final ValueHolder7 getHolder() {
        return this.holder;
    }
}
