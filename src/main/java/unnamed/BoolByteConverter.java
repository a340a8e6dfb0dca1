/*
 * Converts a nullable Boolean to one byte and back, using 1 for true, 0 for false and -1 for null.
 */
package unnamed;

public final class BoolByteConverter {
    public static final BoolByteConverter INSTANCE = new BoolByteConverter();

    public static void checkNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        Logger3.error(message);
    }

    public static byte booleanToByte(Boolean bool) {
        if (bool == null) {
            return -1;
        }
        return bool.booleanValue() ? (byte) 1 : 0;
    }

    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        }
        // Any byte other than 0 or 1, including the -1 written for null, maps back to null.
        if (b != 1) {
            return null;
        }
        return Boolean.TRUE;
    }
}
