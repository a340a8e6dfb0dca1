/*
 * Operations that write values into a ProtoWriter: schema-described objects, longs, ints and
 * strings, plus a pending check and a flush.
 */
package unnamed;

public interface ColumnWriter {

    <T> void writeAny(ProtoWriter writer, int i, FieldSchema<? super T> fieldSchema, T t);

    <T> void writeAnyTyped(ProtoWriter writer, int i, FieldSchema<? super T> fieldSchema, T t);

    boolean hasPending(ProtoWriter writer);

    void writeLong(ProtoWriter writer, int i, long j);

    void flush(ProtoWriter writer);

    void writeInt(int i, int i2, ProtoWriter writer);

    void writeString(ProtoWriter writer, int i, String str);
}
