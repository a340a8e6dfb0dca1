/*
 * Keeps fields in parallel tags and values arrays in which only the first count entries are live,
 * and can size and write them in protobuf wire form. The wire type in the low three bits of a tag
 * sets the value's type: varint as long, fixed32 as int, fixed64 as long, length-delimited as
 * ByteSequence, and group as a nested UnknownFieldSet. getSerializedSize computes its total once
 * and returns the cached value afterwards, so entries changed later are not counted. equals and
 * hashCode look only at the live entries.
 */
package unnamed;

/**
 * Stores fields as packed tags (field number shifted left by three, or-ed with the wire type)
 * together with their values.
 */
public final class UnknownFieldSet {

    /**
     * Number of live entries; the arrays can be longer, since the no-argument constructor
     * allocates 8 slots.
     */
    public int count;
    /**
     * Example: field 5 with wire type 2 is stored as 5 << 3 | 2 = 42.
     */
    public int[] tags;
    /**
     * values[i] belongs to tags[i], and its runtime type must match the wire type, or the casts in
     * getSerializedSize and writeTo throw.
     */
    public Object[] values;

    /**
     * True for sets built by the no-argument constructor and false for DEFAULT_INSTANCE.
     */
    public boolean mutable;

    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;

    /**
     * Shared empty instance with zero-length arrays and mutable set to false.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    /** Returns the serialized size of these fields, computed once and then memoized. */
    public final int getSerializedSize() {
        int result = memoizedSize;
        if (result != -1) return result;

        result = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;
            // tag & 7 extracts the wire type, and tag >>> 3, an unsigned shift, extracts the field
            // number.
            switch (tag & 7) {
                case 0:
                    result += CodedOutput.tagSize(fieldNumber) + CodedOutput.varint64Size((long) values[i]);
                    break;
                case 5:
                    // A fixed32 value always takes 4 bytes after its tag, and a fixed64 value
                    // always takes 8.
                    result += CodedOutput.tagSize(fieldNumber) + 4;
                    break;
                case 1:
                    result += CodedOutput.tagSize(fieldNumber) + 8;
                    break;
                case 2:
                    ByteSequence bytes = (ByteSequence) values[i];
                    int tagSize = CodedOutput.tagSize(fieldNumber);
                    int size = bytes.size();
                    // SizeMath combines the tag size, the payload size and the running total, and
                    // its result replaces result instead of being added to it.
                    result = SizeMath.addLengthDelimited(size, size, tagSize, result);
                    break;
                case 3:
                    // A group counts two tags, start and end, plus the nested set's own size,
                    // which is cached inside that set.
                    result += CodedOutput.tagSize(fieldNumber) * 2 + ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                default:
                    // Wire types 4, 6 and 7 land here.
                    throw new IllegalStateException(InvalidProtoException.invalidWireType());
            }
        }
        memoizedSize = result;
        return result;
    }

    /** Writes every field, including its field number, to {@code writer}. */
    public final void writeTo(FieldWriter writer) {
        // An empty set writes nothing.
        if (count != 0) {
            FieldWriter.FieldOrder unused = FieldWriter.FieldOrder.ASCENDING;
            // The writer must be a ProtoWriter, or this cast throws ClassCastException.
            ProtoWriter backendWriter = (ProtoWriter) writer;
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                Object value = values[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        long longValue = (long) value;
                        backendWriter.output.writeUInt64(fieldNumber, longValue);
                        break;
                    case 5:
                        int intValue = (int) value;
                        backendWriter.output.writeFixed32(fieldNumber, intValue);
                        break;
                    case 1:
                        long fixedLongValue = (long) value;
                        backendWriter.output.writeFixed64(fieldNumber, fixedLongValue);
                        break;
                    case 2:
                        ByteSequence bytes = (ByteSequence) value;
                        backendWriter.writeBytes(fieldNumber, bytes);
                        break;
                    case 3:
                        // A group is framed by a start tag (3) and an end tag (4).
                        CodedOutput output = backendWriter.output;
                        // The nested set is written recursively through the same writer, between
                        // the start tag and the end tag.
                        output.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet) value).writeTo(writer);
                        output.writeTag(fieldNumber, 4);
                        break;
                    default:
                        // On an invalid wire type the error goes to JsonMergerAdapter.rethrow and
                        // writing stops; fields written before it stay in the output.
                        JsonMergerAdapter.rethrow(InvalidProtoException.invalidWireType());
                        return;
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        final UnknownFieldSet otherUnknowns = (UnknownFieldSet) other;
        // Counts must match first; after that only the first count tags and values are compared,
        // so unused capacity does not affect equality.
        if (count == otherUnknowns.count) {
            int[] items = tags;
            int[] otherItems = otherUnknowns.tags;
            for (int i = 0; i < count; i++) {
                if (items[i] != otherItems[i]) {
                    return false;
                }
            }

            Object[] values = this.values;
            Object[] otherValues = otherUnknowns.values;
            for (int i = 0; i < this.count; i++) {
                // Values are compared with their own equals, so a null value in a live slot throws
                // NullPointerException.
                if (!values[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines count, a hash of the live tags and a hash of the live values, each seeded with
        // 17, which covers the same data equals compares, so equal sets get equal hashes.
        int hash = 17;
        hash = (31 * hash) + count;
        {
            int[] items = tags;
            int result = 17;
            for (int i = 0; i < count; i++) {
                result = (31 * result) + items[i];
            }
            hash = (31 * hash) + result;
        }
        {
            Object[] values = this.values;
            int result = 17;
            for(int i = 0; i < count; i++) {
                result = (31 * result) + values[i].hashCode();
            }
            hash = (31 * hash) + result;
        }
        return hash;
    }
}
