/*
 * Buffered byte output that is also a WritableByteChannel. Each write method returns the sink, so
 * writes can be chained, and buffer exposes the underlying Buffer2.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * Buffered sink of bytes that can also be used as a {@link WritableByteChannel}.
 */
public interface ByteSink extends BufferedSink, WritableByteChannel {
	/**
	 * Returns a long count of what was taken from the source.
	 */
	long readAllFrom(ByteSource2 byteSource);

	ByteSink write(byte[] source);

	ByteSink write(ByteString2 byteString);

	/**
	 * Parameter order is start index first, then the array.
	 */
	ByteSink writeBytesRange(int startIndex, byte[] mediaTypeBytes);

	ByteSink writeByte(int value);

	ByteSink writeShort(int value);

	ByteSink writeInt(int value);

	ByteSink writeLong(long v);

	ByteSink writeDecimalLong(long value);

	ByteSink writeUtf8(String value);

	ByteSink writeUtf8Range(String text, int beginIndex, int endIndex);

	Buffer2 buffer();

	@Override
	void flush();
}
