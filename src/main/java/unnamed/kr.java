/*
 * Encrypting output stream for one AES entry that passes only whole 16-byte blocks to the parent
 * write and keeps any remainder in buffer. createCipher writes the salt and the password verifier
 * before any data. finishEntry writes out the partial block, finalises the MAC and appends the
 * first 10 bytes of the tag. Only after that does the parent finish the entry.
 */
package unnamed;

import java.io.IOException;

public final class kr extends EncryptingStream<AesEntryEncrypter> {
    public byte[] buffer;
    public int bufferLength;

    @Override
    public final void finishEntry() throws IOException {
        int bufferLength = this.bufferLength;
        if (bufferLength != 0) {
            super.write(this.buffer, 0, bufferLength);
            this.bufferLength = 0;
        }
        MacAccumulator encrypter = ((AesEntryEncrypter) this.cipher).macAccumulator;
        // Pending data is processed first so that the tag covers every byte written.
        if (encrypter.pending.size() > 0) {
            encrypter.processPending();
        }
        byte[] mac_tag = encrypter.mac.doFinal();
        byte[] authCode = new byte[10];
        System.arraycopy(mac_tag, 0, authCode, 0, 10);
        this.out.write(authCode, 0, 10);
        super.finishEntry();
    }

    @Override
    public final EntryEncrypter createCipher(EntryParameters entry, char[] password) throws IOException {
        AesEntryEncrypter zipCrypto = new AesEntryEncrypter(password, entry.keyStrength);
        byte[] bArr = zipCrypto.salt;
        EntryOutputStream outputStream = this.out;
        outputStream.write(bArr);
        outputStream.write(zipCrypto.passwordVerifier);
        return zipCrypto;
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        int bufRemainder = this.bufferLength;
        byte[] buffer = this.buffer;
        // When this write fills the buffer, the code tops up the buffer and writes it, then writes
        // the largest multiple of 16 from the rest and keeps the tail. For example, with
        // bufferLength 5 and length 40, it writes 11 bytes to complete the buffer, writes 16 bytes
        // from data, and keeps the last 13.
        if (length >= 16 - bufRemainder) {
            System.arraycopy(data, offset, buffer, bufRemainder, 16 - bufRemainder);
            super.write(buffer, 0, buffer.length);
            int consumed = 16 - this.bufferLength;
            int rest = length - consumed;
            this.bufferLength = 0;
            if (rest != 0) {
                int count = rest % 16;
                if (count != 0) {
                    System.arraycopy(data, offset + (rest + consumed) - count, buffer, 0, count);
                    this.bufferLength = count;
                    rest -= count;
                }
            }
            super.write(data, offset + consumed, rest);
            return;
        }
        // Shorter writes only append to the buffer, so nothing reaches the parent until a full
        // block is ready.
        System.arraycopy(data, offset, buffer, bufRemainder, length);
        this.bufferLength += length;
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    public kr(EntryOutputStream outputStream, EntryParameters entry, char[] password) throws IOException {
        super(outputStream, entry, password);
    }
}
