/*
 * Subclass of ByteArrayContainer that passes its byte array to the parent and overrides getBytes.
 */
package unnamed;

public final class ByteArrayHolder extends ByteArrayContainer {

	public ByteArrayHolder(byte[] paramArrayOfByte) {
		super(paramArrayOfByte);
	}

	@Override
	public final byte[] getBytes() {
		return ByteUtils.toBytes("");
	}

}
