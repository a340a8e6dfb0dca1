/*
 * Contract for turning calls into ByteBuffer messages and back, and for encoding success results
 * and errors, with optional details, as replies.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface EnvelopeCodec {
    ny6 decodeEnvelope(ByteBuffer message);

    Object decodeResult(ByteBuffer message);

    ByteBuffer encodeEnvelope(ny6 call);

    ByteBuffer encodeError(String errorCode, String errorMessage);

    ByteBuffer encodeErrorWithDetails(String errorCode, String errorMessage, Object errorDetails);

    ByteBuffer encodeSuccess(Object result);
}
