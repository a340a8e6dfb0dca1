/*
 * Codec contract whose default stream wrappers refuse the work. Each one closes the stream it was
 * given and then fails, so a codec that can read or write must override the matching method.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface CompressionCodec {
    String getCodecName();

    /**
     * Closes a non-null input before throwing, so the caller's stream is not left open. An
     * IOException from close is rethrown in place of the DecodeIoException.
     */
    default InputStream wrapForRead(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            throw new DecodeIoException("wrapForRead not supported by " + getCodecName());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirrors wrapForRead for output: it closes the stream, then fails with a message naming the
     * codec.
     */
    default OutputStream wrapForWrite(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            throw new DecodeIoException("wrapForWrite not supported by " + getCodecName());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
