/*
 * Protocol-buffer helpers for fields a message does not declare: one gives a message its own
 * writable unknown-field set, and the other reads one unknown field from the reader and stores it,
 * recursing into groups. The boolean result tells the caller whether to keep reading fields.
 */
package unnamed;

import okio.ByteString;

public final class UnknownFieldUtil {
    public static UnknownFields getOrCreateUnknownFields(Object message) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFields unknownFields = generatedMessage.unknownFields;
        // The shared EMPTY set is replaced by a new one before returning, so writes never land in
        // the shared instance.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.newInstance();
            generatedMessage.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    public static boolean parseUnknownField(int depth, Object message, FieldReader reader) {
        CodedInput input = reader.input;
        int parseTag = reader.tag;
        // A tag packs field number and wire type, e.g. 26 is field 3, wire type 2.
        int fieldNumber = parseTag >>> 3;
        int wireType = parseTag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType == 5) {
                                reader.requireWireType(5);
                                int value = input.readFixed32();
                                ((UnknownFields) message).writeField(fieldNumber << 3 | 5, value);
                                return true;
                            }
                            WireTypeErrors.invalidWireType();
                            return false;
                        }
                        // An end-group tag inside a group returns false so the enclosing loop
                        // stops; at top level it has no matching start.
                        if (depth != 0) {
                            return false;
                        }
                        ProtoParseErrors.fail("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    UnknownFields nestedFields = UnknownFields.newInstance();
                    // A group started by field 5 (tag 43) must end with tag 44.
                    int endTag = fieldNumber << 3 | 4;
                    int nestedDepth = depth + 1;
                    // Depth stops at 100 nested groups, bounding the recursion.
                    if (nestedDepth < 100) {
                        while (true) {
                            // Reads fields until the reader's field number is 0x7FFFFFFF or a
                            // nested call returns false, as it does on an end-group tag.
                            if (reader.getFieldNumber() != 0x7FFFFFFF &&
                                    parseUnknownField(nestedDepth, nestedFields, reader)) {
                                continue;
                            }
                            break;
                        }
                        if (endTag == reader.tag) {
                            // The nested set is frozen before being stored in the parent.
                            if (nestedFields.mutable) {
                                nestedFields.mutable = false;
                            }
                            ((UnknownFields) message).writeField(fieldNumber << 3 | 3, nestedFields);
                            return true;
                        }
                        ProtoParseErrors.fail("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    ProtoParseErrors.fail(
                            "Protocol message had too many levels of nesting.  May " +
                            "be malicious.  " +
                            "Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // Length-delimited values are kept as raw bytes without parsing.
                ByteString unknownField = reader.readBytes();
                ((UnknownFields) message).writeField(fieldNumber << 3 | 2, unknownField);
                return true;
            }
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFields) message).writeField(fieldNumber << 3 | 1, value);
            return true;
        }
        reader.requireWireType(0);
        long value = input.readVarint64();
        ((UnknownFields) message).writeField(fieldNumber << 3, value);
        return true;
    }
}
