/*
 * Pairs each named ZIP feature level with a fixed integer code, read through getCode.
 */
package unnamed;

public enum ZipVersion {
    DEFAULT(10),
    DEFLATE_COMPRESSED(20),
    ZIP_64_FORMAT(45),
    AES_ENCRYPTED(51),
    ;

    private final int code;

    private ZipVersion(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
