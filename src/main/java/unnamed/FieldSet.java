/*
 * Holds field values in a SortedFieldMap keyed by descriptors, and supplies the static wire writer
 * and size calculator for a single field. A set starts mutable and can be frozen once by
 * makeImmutable, which also freezes nested GeneratedMessageLite values in the map's array part;
 * EMPTY is a shared frozen instance. equals and hashCode depend on the map alone. writeField and
 * computeFieldSize switch on the same WireFormatType cases, so a type added to one must be added
 * to the other for sizes to match the bytes written.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import okio.ByteString;

/**
 * A set of fields of some message type, keyed by their field descriptors.
 */
public final class FieldSet<T extends FieldSet.FieldDescriptor<T>> {
  /**
   * Interface for a field descriptor.
   *
   * @param <T> the descriptor's own type
   */
  public interface FieldDescriptor<T extends FieldDescriptor<T>>
      extends Comparable<T> {
    JavaType getLiteType();
  }

  /** Construct a new, immutable FieldSet. */
  public FieldSet(final int ignored) {
    // The int argument is never read; it only selects this constructor, which freezes the new
    // empty map at once. The second makeImmutable call returns at its first check.
    fields = new SortedFieldMap();
    makeImmutable();
    makeImmutable();
  }

  /** Construct a new FieldSet. */
  public FieldSet() {
    fields = new SortedFieldMap();
  }

  /**
   * Clones the FieldSet. The returned FieldSet will be mutable.
   */
  @Override
  public FieldSet<T> clone() {
    final FieldSet<T> clone = new FieldSet<>();
    if (fields.entryList.size() > 0) {
      Map.Entry<T, Object> entry = fields.getArrayEntryAt(0);
      clone.setField(entry.getKey(), entry.getValue());
      throw null;
    }
    Iterator iterator = fields.getOverflowEntries().iterator();
    if (iterator.hasNext()) {
      Map.Entry<T, Object> entry = (Map.Entry<T, Object>) iterator.next();
      clone.setField(entry.getKey(), entry.getValue());
      throw null;
    }
    // Only lazyEnabled is copied; immutable keeps its false default, so the copy is mutable even
    // when this set is frozen.
    clone.lazyEnabled = this.lazyEnabled;
    return clone;
  }

  /**
   * Map from a FieldDescriptor to its value.
   */
  public final SortedFieldMap fields;

  /**
   * True if this FieldSet is lazy enabled.
   */
  public boolean lazyEnabled;

  /**
   * True if this FieldSet is immutable.  A FieldSet can only become immutable, it can never
   * go from immutable to mutable.
   */
  public boolean immutable;

  /** Default instance to save memory. */
  public static final FieldSet<?> EMPTY = new FieldSet<>(0);


  /** Make this FieldSet immutable from this point forward. */
  public void makeImmutable() {
    // Repeat calls return here, so freezing happens once and the flag never goes back to false.
    if (immutable) {
      return;
    }

    // Walks the map's array part by index; each GeneratedMessageLite value is frozen through its
    // schema before being marked immutable.
    for (int i = 0; i < fields.entryList.size(); i++) {
      final Map.Entry<T, Object> entry = fields.getArrayEntryAt(i);
      if (entry.getValue() instanceof GeneratedMessageLite) {
        final GeneratedMessageLite message = (GeneratedMessageLite) entry.getValue();
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
      }
    }
    fields.makeImmutable();
    immutable = true;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FieldSet)) {
      return false;
    }

    final FieldSet<?> other = (FieldSet<?>) o;
    // lazyEnabled and immutable play no part, so a frozen set and a mutable set with the same
    // entries are equal and hash alike.
    return fields.equals(other.fields);
  }

  @Override
  public int hashCode() {
    return fields.hashCode();
  }

  public Iterator<Map.Entry<T, Object>> iterator2() {
    // An empty set returns the shared empty iterator with no lazy wrapper; otherwise lazyEnabled
    // decides whether entries pass through LazyMessage.LazyIterator.
    if (fields.isEmpty()) {
      return Collections.emptyIterator();
    }
    if (lazyEnabled) {
      return new LazyMessage.LazyIterator<>(fields.entrySet().iterator());
    }
    return fields.entrySet().iterator();
  }

  public void setField(final T descriptor, final Object value) {
    descriptor.getClass();
    descriptor.getClass();
    value.getClass();
    throw null;
  }

  public static <T extends FieldDescriptor<T>> boolean isInitialized(final Map.Entry<T, Object> entry) {
    entry.getKey().getLiteType();
    throw null;
  }

  /**
   * Check if messages and extensions in the whole message tree are all initialized.
   */
  public boolean isInitialized() {
    if (fields.entryList.size() > 0) {
      final Map.Entry<T, Object> first = fields.getArrayEntryAt(0);
      isInitialized(first);
      throw null;
    }

    final Iterator iterator = fields.getOverflowEntries().iterator();
    if (iterator.hasNext()) {
      final Map.Entry<T, Object> next = (Map.Entry<T, Object>) iterator.next();
      isInitialized(next);
      throw null;
    }
    return true;
  }

  public void mergeFromField(final Map.Entry<T, Object> entry) {
    final T descriptor = entry.getKey();

    entry.getValue();
    descriptor.getClass();
    descriptor.getLiteType();
    throw null;
  }

  // Write a single tag and field value.
  public static void writeField(final CodedStream output,
                                final WireFormatType wireFormatType,
                                final int fieldNumber,
                                final Object value)  {
    // Groups return early with their own start and end tags, so the general tag write below
    // applies only to the other types.
    if (wireFormatType == WireFormatType.GROUP) {
      final MessageLite message = (MessageLite) value;
      // Wire types 3 and 4 open and close a group.
      output.writeTag(fieldNumber, 3);
      message.writeTo(output);
      output.writeTag(fieldNumber, 4);
      return;
    }

    // Every other type gets one tag carrying its wire type, followed by the payload; a type
    // without a case gets the tag alone.
    output.writeTag(fieldNumber, wireFormatType.getWireType());
    switch (wireFormatType) {
      // Raw bit patterns keep NaN payloads and signed zeros exactly as stored.
      case DOUBLE:   output.writeFixed64(Double.doubleToRawLongBits((Double) value)); break;
      case FLOAT:    output.writeFixed32(Float.floatToRawIntBits((Float) value));    break;
      case INT64:    output.writeVarint64((Long) value);      break;
      case UINT64:   output.writeVarint64((Long) value);      break;
      case INT32:    output.writeInt32((Integer) value);      break;
      case FIXED64:  output.writeFixed64((Long) value);       break;
      case FIXED32:  output.writeFixed32((Integer) value);    break;
      case BOOL:     output.writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0)); break;
      case GROUP:
          ((MessageLite) value).writeTo(output);
        break;
      case MESSAGE:
          output.writeMessage((MessageLite) value);
        break;
      case STRING:
        // STRING and BYTES accept an already encoded ByteString as well as a String or byte[].
        if (value instanceof ByteString) {
          output.writeBytes((ByteString) value);
        } else {
          output.writeString((String) value);
        }
        break;
      case BYTES:
        if (value instanceof ByteString) {
          output.writeBytes((ByteString) value);
        } else {
          final byte[] bytes = (byte[]) value;
          output.writeByteArray(bytes.length, bytes);
        }
        break;
      case UINT32:   output.writeVarint32((Integer) value);   break;
      case SFIXED32: output.writeFixed32((Integer) value);    break;
      case SFIXED64: output.writeFixed64((Long) value);       break;
      case SINT32: {
        // ZigZag encoding.
        int intValue = (Integer) value;
        // Maps small magnitudes to small unsigned values: 0 gives 0, -1 gives -1 ^ -2 = 1, 1 gives
        // 0 ^ 2 = 2, and -2 gives -1 ^ -4 = 3.
        output.writeVarint32(intValue >> 31 ^ intValue << 1);
        break;
      }
      case SINT64: {
        // ZigZag encoding.
        long longValue = (Long) value;
        // Same mapping with a 63-bit shift, so the sign fills all 64 bits before the XOR.
        output.writeVarint64(longValue >> 63 ^ longValue << 1);
        break;
      }
      case ENUM:
        // Enums are written by number, whether passed as a NumberedEnum or as a plain Integer.
        if (value instanceof EnumLite.NumberedEnum) {
          output.writeInt32(((EnumLite.NumberedEnum) value).getNumber());
        } else {
          output.writeInt32((Integer) value);
        }
        break;
      default:
        break;
    }
  }

  public static int computeFieldSize(final WireFormatType wireFormatType,
                                     final int fieldNumber,
                                     final Object value) {
    int tagSize = CodedStream.computeTagSize(fieldNumber);
    // Example: a group with a 1-byte tag and a 10-byte message sizes to 10 + 2 = 12.
    if (wireFormatType == WireFormatType.GROUP) {
      // Groups have both a start and an end tag.
      tagSize *= 2;
    }
    // The default of 4 covers FLOAT, FIXED32 and SFIXED32, whose cases only null-check the value
    // through getClass; the 8-byte fixed types set their own size.
    int dataSize = 4;
    int length;
    switch (wireFormatType) {
      case DOUBLE:
        ((Double) value).getClass();
        dataSize = 8;
        break;
      case FLOAT:
        ((Float) value).getClass();
        break;
      case INT64:
        dataSize = CodedStream.computeVarint64Size((Long) value);
        break;
      case UINT64:
        dataSize = CodedStream.computeVarint64Size((Long) value);
        break;
      case INT32:
        // The int is widened to long, so a negative value is sized in its sign-extended 64-bit
        // form.
        dataSize = CodedStream.computeVarint64Size(((Integer) value).intValue());
        break;
      case FIXED64:
        ((Long) value).getClass();
        dataSize = 8;
        break;
      case FIXED32:
        ((Integer) value).getClass();
        break;
      case BOOL:
        ((Boolean) value).getClass();
        dataSize = 1;
        break;
      // A group has no length prefix, only the message bytes, and the doubled tag covers its start
      // and end.
      case GROUP: {
        final MessageLite message = (MessageLite) value;
        dataSize = message.getSerializedSize();
        break;
      }
      case MESSAGE: {
        // A LazyMessage is sized by computeLazyFieldSize and never cast to MessageLite.
        if (value instanceof LazyMessage) {
          dataSize = CodedStream.computeLazyFieldSize((LazyMessage) value);
          break;
        }
        final MessageLite message = (MessageLite) value;
        length = message.getSerializedSize();
        // Length-delimited: the varint size of the length plus the bytes themselves; for example,
        // a 200-byte message needs a 2-byte varint prefix, 202 bytes in all.
        dataSize = CodedStream.computeVarint32Size(length) + length;
        break;
      }
      case STRING:
        if (value instanceof ByteString) {
          length = ((ByteString) value).size();
          dataSize = CodedStream.computeVarint32Size(length) + length;
          break;
        }
        dataSize = CodedStream.computeStringSize((String) value);
        break;
      case BYTES:
        if (value instanceof ByteString) {
          length = ((ByteString) value).size();
          dataSize = CodedStream.computeVarint32Size(length) + length;
          break;
        }
        length = ((byte[]) value).length;
        dataSize = CodedStream.computeVarint32Size(length) + length;
        break;
      case UINT32:
        dataSize = CodedStream.computeVarint32Size((Integer) value);
        break;
      case SFIXED32:
        ((Integer) value).getClass();
        break;
      case SFIXED64:
        ((Long) value).getClass();
        dataSize = 8;
        break;
      case SINT32:
        dataSize = CodedStream.computeSInt32Size((Integer) value);
        break;
      case SINT64:
        dataSize = CodedStream.computeSInt64Size((Long) value);
        break;
      case ENUM:
        if (value instanceof EnumLite.NumberedEnum) {
          dataSize = CodedStream.computeVarint64Size(((EnumLite.NumberedEnum) value).getNumber());
        } else {
          dataSize = CodedStream.computeVarint64Size(((Integer) value).intValue());
        }
        break;
      default:
        Checks.unreachable("There is no way to get here, but the compiler thinks otherwise.");
        dataSize = 0;
        break;
    }
    // The result covers both tag and payload for one field; for example, a BOOL with a 1-byte tag
    // is 2 bytes.
    return dataSize + tagSize;
  }

  public static int computeFieldSize(final FieldDescriptor<?> descriptor, final Object value) {
    descriptor.getClass();
    return computeFieldSize(null, 0, value);
  }

  public static int computeEntrySize(Map.Entry entry) {
    FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
    entry.getValue();
    descriptor.getLiteType();
    throw null;
  }
}
