/*
 * Stores unknown protobuf fields as parallel arrays of tags and values, computes their encoded
 * size, writes them to a writer, and compares and hashes them. Each tag packs the field number
 * above the three wire-type bits. Values are Long for varint and fixed64, ByteString for
 * length-delimited, a nested set for groups and Integer for fixed32. Fields are appended only
 * while the set is mutable, and the serialized size is cached once computed.
 */
package unnamed;

import java.util.Arrays;
import okio.ByteString;

public final class UnknownFieldSet2 {
    /**
     * The shared empty set has zero-length arrays and is not mutable, so storeField on it adds
     * nothing.
     */
    public static final UnknownFieldSet2 DEFAULT_INSTANCE = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * The number of used slots; array entries at index count and beyond are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * When false, storeField adds nothing.
     */
    public boolean mutable;
    /**
     * -1 means not yet computed; otherwise this is the cached total in bytes.
     */
    public int memoizedSerializedSize = -1;

    public UnknownFieldSet2(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public UnknownFieldSet2() {
        // New mutable sets start with room for 8 fields.
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Grows both arrays when i exceeds their length. The new size is count plus half of count if
     * that is at least i, otherwise i, and never less than 8. Example: count 8 and i 9 give 12;
     * count 2 and i 3 give 3, which is then raised to 8.
     */
    public final void ensureCapacity(int i) {
        int[] currentTags = this.tags;
        if (i > currentTags.length) {
            int currentCount = this.count;
            int grown = currentCount + (currentCount / 2);
            if (grown >= i) {
                i = grown;
            }
            if (i < 8) {
                i = 8;
            }
            // Copies keep existing entries; the new slots are zero or null.
            this.tags = Arrays.copyOf(currentTags, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int serializedSize = this.memoizedSerializedSize;
        // A cached size returns at once; otherwise each field's tag size plus payload size is
        // summed.
        if (serializedSize != -1) {
            return serializedSize;
        }
        int totalSize = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // The low three bits of a tag hold the wire type, the rest the field number.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[i]).getClass();
                    // fixed64 takes the tag plus 8 bytes.
                    fieldSize = CodedStream.computeTagSize(fieldNumber) + 8;
                } else if (wireType == 2) {
                    // Length-delimited size comes from computeBytesSize for the field number and
                    // its ByteString.
                    fieldSize = CodedStream.computeBytesSize(fieldNumber, (ByteString) this.values[i]);
                } else if (wireType == 3) {
                    // A group counts a start tag and an end tag, each the size of the field's tag,
                    // around the nested set's own size.
                    fieldSize = (CodedStream.computeTagSize(fieldNumber) * 2) + ((UnknownFieldSet2) this.values[i]).getSerializedSize();
                } else {
                    if (wireType != 5) {
                        // Only wire types 0, 1, 2, 3 and 5 are stored; any other type, including
                        // 4, throws IllegalStateException.
                        throw new IllegalStateException(Errors.invalidWireType());
                    }
                    ((Integer) this.values[i]).getClass();
                    // fixed32 takes the tag plus 4 bytes.
                    fieldSize = CodedStream.computeTagSize(fieldNumber) + 4;
                }
            } else {
                long value = ((Long) this.values[i]).longValue();
                // A varint takes the tag plus the value's varint length: field 1 holding 300 takes
                // 1 + 2 = 3 bytes.
                fieldSize = CodedStream.computeTagSize(fieldNumber) + CodedStream.computeInt64SizeNoTag(value);
            }
            totalSize += fieldSize;
        }
        // The total is cached, so later calls skip the loop.
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    /**
     * Appends a field after the existing ones, growing the arrays first. The low bits of tag i
     * must name the wire type that fits the value's class, because size and write cast each value
     * by that type.
     */
    public final void storeField(int i, Object obj) {
        if (!this.mutable) {
            // On an immutable set this calls com.appsflyer.internal.y.a() and returns without
            // storing.
            com.appsflyer.internal.y.a();
            return;
        }
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int index = this.count;
        currentTags[index] = i;
        this.values[index] = obj;
        this.count = index + 1;
    }

    public final void writeTo(MessageWriter messageWriter) {
        // Fields are written in stored order, each with its own tag. An empty set writes nothing,
        // and a non-empty one needs a CodedWriter, or the cast fails.
        if (this.count != 0) {
            CodedWriter codedWriter = (CodedWriter) messageWriter;
            codedWriter.getClass();
            MessageWriter.WriterOrder writerOrder = MessageWriter.WriterOrder.ASCENDING;
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object obj = this.values[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType == 1) {
                        codedWriter.codedStream.writeFixed64(fieldNumber, ((Long) obj).longValue());
                    } else if (wireType == 2) {
                        codedWriter.writeBytes(fieldNumber, (ByteString) obj);
                    } else if (wireType == 3) {
                        MessageWriter.WriterOrder groupOrder = MessageWriter.WriterOrder.ASCENDING;
                        CodedStream codedStream = codedWriter.codedStream;
                        // A group is bracketed by a start tag of type 3 and an end tag of type 4,
                        // with the nested set written through the same writer in between.
                        codedStream.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet2) obj).writeTo(messageWriter);
                        codedStream.writeTag(fieldNumber, 4);
                    } else {
                        if (wireType != 5) {
                            // An invalid wire type hands the error to JsonMergerAdapter.rethrow
                            // and returns, so no later field is written.
                            JsonMergerAdapter.rethrow(Errors.invalidWireType());
                            return;
                        }
                        codedWriter.codedStream.writeFixed32(fieldNumber, ((Integer) obj).intValue());
                    }
                } else {
                    // Varint fields are written with writeUInt64.
                    codedWriter.codedStream.writeUInt64(fieldNumber, ((Long) obj).longValue());
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Sets are equal when their counts, their tags in order and their values in order all
        // match; capacity and mutability are ignored.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet2)) {
            return false;
        }
        UnknownFieldSet2 other = (UnknownFieldSet2) obj;
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < size; i++) {
            if (ownTags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            // Values compare with equals, so nested group sets compare recursively and ByteStrings
            // compare by content.
            if (!ownValues[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines count, tags and values in order, so equal sets hash alike. An empty set gives
        // 527 * 31 = 16337; (16337 + 17) * 31 = 506974; plus 17 gives 506991.
        int valuesHash = 17;
        int result = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] ownValues = this.values;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
        }
        return combined + valuesHash;
    }
}
