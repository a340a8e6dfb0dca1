package unnamed;

public final class Utf8Validator {
    // continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
