/*
 * Reads a ProtoMessageBase from a stream; failures raise ApiIOException.
 */
package unnamed;

import java.io.InputStream;

public interface MessageParser {
    ProtoMessageBase parseFrom(InputStream input, ChannelMode registry) throws ApiIOException;
}
