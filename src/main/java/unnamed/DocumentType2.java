/*
 * Lists document types, each carrying a fixed integer code returned by getCode, from 0 to 3.
 */
package unnamed;

public enum DocumentType2 implements CodedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int code;

    DocumentType2(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
