/*
 * Field kinds, each declared with a zero-like default value; ENUM and MESSAGE are given null.
 */
package unnamed;

import okio.ByteString;

public enum FieldType2 {
    INT(0),
    LONG(0L),
    FLOAT(0.0F),
    DOUBLE(0.0),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    FieldType2(Object defaultValue) {
    }
}
