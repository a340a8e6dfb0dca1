/*
 * Contract for messages that merge input, size and write themselves, and supply builders and
 * parsers.
 */
package unnamed;

import java.io.OutputStream;

public interface MessageLiteWriter extends Mappable {
    void mergeFrom(CodedWriter writer);

    Duplicable newBuilderForType();

    MessageParser getParserForType();

    void writeTo(OutputStream outputStream);

    int getSerializedSize();
}
