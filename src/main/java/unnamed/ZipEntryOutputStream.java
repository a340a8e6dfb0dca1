/*
 * Encrypting stream for one zip entry using the standard cipher. createCipher builds the cipher
 * from the password and writes its header to the output before any entry data. The one-byte and
 * whole-array writes both go through the ranged write.
 */
package unnamed;

import java.io.IOException;

public final class ZipEntryOutputStream extends EncryptingStream<StandardCipher> {

	public ZipEntryOutputStream(ZipOutput output, EntryParameters entry,
			char[] password) throws IOException {
		super(output, entry, password);
	}

	@Override
	public Encrypter createCipher(EntryParameters file, char[] password)
			throws IOException {
		long offset = 0;
		if (file.hasDataDescriptor) {
			// With a data descriptor, the cipher gets the low 16 bits of the DOS time moved up 16
			// places; low bits 0x1234 give 0x12340000. Without one, it gets 0.
			offset = (DosTime.toDosTime(file.lastModifiedTime) & 0xFFFFL) << 16;
		}
		StandardCipher cipher2 = new StandardCipher(password, offset);
		// The header is written before the cipher is returned, so it comes before all encrypted
		// entry bytes.
		out.write(cipher2.headerBytes);
		return cipher2;
	}

	@Override
	public void write(int b) throws IOException {
		// Wraps the single byte in a one-element array; (byte) b keeps only the low 8 bits of the
		// int.
		super.write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b) throws IOException {
		super.write(b, 0, b.length);
	}
}
