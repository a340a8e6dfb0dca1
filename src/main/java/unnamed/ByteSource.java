/*
 * Declares a byte-reading contract that joins ByteSource2 with a java.nio ReadableByteChannel. It
 * covers primitive reads, string and byte-string reads, searching for bytes, skipping, peeking,
 * draining into a ByteSink and requests for buffered data.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.BufferedSource;

public interface ByteSource extends ByteSource2, ReadableByteChannel {
    /**
     * Of the methods here, only readLong, readUtf8Line, readUtf8 and require declare EOFException.
     */
    long readLong() throws EOFException;
    String readString(Charset charset);
    InputStream inputStream();
    ByteString2 readByteString(long byteCount);
    ByteString2 buffer();
    byte[] readByteArray();
    boolean rangeEquals(ByteString2 bytes);
    boolean exhausted();
    int select(OptionsTrie options);
    String readUtf8Line() throws EOFException;
    String readUtf8(long byteCount) throws EOFException;
    long indexOfByteString(ByteString2 bytes);
    Buffer2 timeout2();
    BufferedSource peek();
    long readAll(ByteSink sink);
    byte readByte();
    int readInt();
    short readShort();
    boolean request(long byteCount);
    void skip(long byteCount);
    void require(long byteCount) throws EOFException;
    long indexOfElement(ByteString2 targets);
}
